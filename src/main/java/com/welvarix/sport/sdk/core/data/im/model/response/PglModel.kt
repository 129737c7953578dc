/*
 * Serializable record of four integers and one string; `as` needs backticks because it is a Kotlin
 * keyword.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class PglModel(val amvc: Int, val apt: Int, val `as`: Int, val pid: Int, val pn: String):Serializable
