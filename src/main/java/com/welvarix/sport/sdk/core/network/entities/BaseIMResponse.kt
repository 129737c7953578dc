/*
 * Base response with an Int status code, 0 by default, and a description.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard

open class BaseIMResponse : IKeepInProguard {
    open val StatusCode: Int = 0
    open val StatusDesc = ""
}
