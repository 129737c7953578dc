/*
 * An immutable holder for seven string settings that Java serialization can write out; being a
 * data class, it compares by value and supports copy.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class Config(
    val baseUrl: String,
    val momentApi: String,
    val captchaId: String,
    val vipDetailHtml: String,
    val slotPlatformHint: String,
    val aginKey: String,
    val aginPlatformHint : String
) : Serializable
