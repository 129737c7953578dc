/*
 * Holds two optional URLs, each paired with its own open-type string.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

data class IntegrationMallWapUrlResponse(
    val openType: String? = null,
    val pointHallUrl: String? = null,
    val princessUrl: String?=null,
    val princessOpenType: String?=null,
)
