/*
 * Serializable record of three integers; `as` is backtick-quoted because it is a Kotlin keyword.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class RssModel(val egti: Int, val hs: Int, val `as`: Int):Serializable
