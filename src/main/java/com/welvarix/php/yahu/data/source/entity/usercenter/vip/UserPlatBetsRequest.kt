package com.welvarix.php.yahu.data.source.entity.usercenter.vip

/**
 *  Desc: 查询vip信息请求参数
 *
 */
data class UserPlatBetsRequest(
    val startdate: String? = null,
    val enddate: String? = null
)
