/*
 * One-shot login events, each routed by the form controller's handleEffect to its matching host
 * callback.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account

internal sealed class LoginByAccountEffect {
    data class ShowAccountForbidden(val account: String) : LoginByAccountEffect()
    data class ShowResponseError(val message: String) : LoginByAccountEffect()
    data object ShowSliderCaptcha : LoginByAccountEffect()
}
