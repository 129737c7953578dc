/*
 * A one-shot event telling the dialog which captcha code to draw.
 */
package com.welvarix.php.yahu.ui.module.usercenter.dialog

sealed class DigitalVerifyCodeEffect {
    data class ShowCodeImage(val validateCode: String?) : DigitalVerifyCodeEffect()
}
