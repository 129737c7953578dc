package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter

/**
 *  Desc:通过邮箱找回账号请求参数
 *
 */
data class FindAcctByEmailRequest(
    var validateCode: String? = null,
    var type: String? = null,
    var email: String? = null,
    var realName: String? = null
)
