/*
 * One-off events from the view model: the IM service address and the real-chat button flag.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice

/** 专营客服一次性副作用（Toast 复用 [AppViewModel.sendToast]，不纳入本 Effect）。 */
sealed class ExclusiveCsEffect {
    data class ImServiceUrl(val url: String?) : ExclusiveCsEffect()
    data class HideRealChat(val isHide: Int) : ExclusiveCsEffect()
}
