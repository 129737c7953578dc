package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay

/**
 * 绑定电子钱包 UI 效果（一次性事件）
 */
sealed class AddEBPayEffect {
    /** 绑定成功 */
    data object BindSuccessful : AddEBPayEffect()

    /** 展示数字验证码，获取失败时为 null */
    data class ShowDigitalVerifyCode(val validateCode: String?) : AddEBPayEffect()

    /** 验证类型查询结果 */
    data class OnVerificationTypeQueried(val verificationType: String) : AddEBPayEffect()

    /** 切换提交按钮可点击状态 */
    data class SetButtonClickable(val enable: Boolean) : AddEBPayEffect()

    /** 展示预置真实姓名 */
    data class RenderSzrmbRealName(val name: String?) : AddEBPayEffect()

    /** 是否需要短信验证码 */
    data class RenderSzrmbSmsFlag(val smsNeeded: Boolean) : AddEBPayEffect()

    /** 短信验证码已发送 */
    data object RenderSmsVerifyCodeView : AddEBPayEffect()
}
