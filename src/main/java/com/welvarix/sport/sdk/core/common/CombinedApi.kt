package com.welvarix.sport.sdk.core.common

/** The public and the internal API in one object; [isAdmin] decides how much of it callers get. */
interface CombinedApi : Apis, InternalApis {

    fun isAdmin(): Boolean
}
