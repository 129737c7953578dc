package com.welvarix.sport.sdk.core.common

/** Builds the [CombinedApi] the ServiceLocator hands out. */
interface ApiFactory {

    fun createApi(): CombinedApi
}
