package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify

/**
 * 提现密码 + 手机双重验证 一次性事件 Effect。
 *
 * 负责“发送验证码成功”“获取验证方式”“校验验证码成功 / 失败”等 UI 动作。
 */
sealed class VerifyWithdrawalPwdAndPhoneEffect {

    /** 展示数字验证码（获取失败时为 null） */
    data class ShowDigitalVerifyCode(val validateCode: String?) : VerifyWithdrawalPwdAndPhoneEffect()

    /** 查询验证方式结果 */
    data class OnVerificationTypeQueried(val verificationType: String) : VerifyWithdrawalPwdAndPhoneEffect()

    /** 发送手机验证码成功，页面显示短信验证视图 */
    data object RenderSmsVerificationView : VerifyWithdrawalPwdAndPhoneEffect()

    /** 验证码校验成功 */
    data object OnDigitalVerifyCodeSuccess : VerifyWithdrawalPwdAndPhoneEffect()

    /** 校验失败（含错误信息，可为 null） */
    data class OnDigitalVerifyCodeFailed(val message: String?) : VerifyWithdrawalPwdAndPhoneEffect()
}
