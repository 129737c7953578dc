package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter

/**
 *  Desc:通过邮箱找回登陆密码请求参数
 *
 */
data class FindPwdByEmailRequest(
    var loginName: String? = null,
    var type: String? = null,
    var email: String? = null,
    var validateCode: String? = null
)
