/*
 * Events the unbind-phone view model sends to its screen: SMS resent, a captcha to show, or a
 * login error.
 */
package com.welvarix.php.yahu.ui.module.fychat.sub

sealed class FyUnbindPhoneEffect {
    data object ReacquireSms : FyUnbindPhoneEffect()
    data object ShowSliderCaptcha : FyUnbindPhoneEffect()
    data class ShowDigitalCaptcha(val validateCode: String) : FyUnbindPhoneEffect()
    data class FyLoginError(val code: String?, val msg: String?) : FyUnbindPhoneEffect()
}
