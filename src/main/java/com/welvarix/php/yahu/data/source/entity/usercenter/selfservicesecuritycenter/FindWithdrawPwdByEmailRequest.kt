package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter

/**
 *  Desc:通过邮箱找回取款 密码请求数据
 *
 */
data class FindWithdrawPwdByEmailRequest(
    var email: String? = null,
    var aiValidateCode: String? = null
)
