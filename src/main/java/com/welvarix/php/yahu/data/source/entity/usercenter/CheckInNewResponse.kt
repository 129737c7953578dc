/*
 * Holds a code, a message, an optional platformName and a priceAomunt string.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

data class CheckInNewResponse(
    val code: String,
    val message: String,
    val platformName: String?,
    val priceAomunt: String
)
