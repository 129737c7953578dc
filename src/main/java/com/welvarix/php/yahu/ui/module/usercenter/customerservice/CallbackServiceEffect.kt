/*
 * One-shot events for the callback screen; its only event carries a success message.
 */
package com.welvarix.php.yahu.ui.module.usercenter.customerservice

sealed class CallbackServiceEffect {
    data class ShowSuccess(val message: String) : CallbackServiceEffect()
}
