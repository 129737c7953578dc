package com.welvarix.php.yahu.data.source.entity.deposit

/**
 * description：充值平台
 */
data class TopUpMenuResponse(
    val type:String? = null,
    val url:String? = null,
    val openType:String? = null
)
