/*
 * Sends the user home from a fragment nested in BettingSlipFragment. A jump-home listener from the
 * parent is used first, then one from the activity; with neither, it routes to the main page and
 * finishes the activity.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.fragment.app.Fragment
import com.norvonor.runtime.QYApp

/**
 * 仅在父 Fragment 为 BettingSlipFragment 时处理：优先通知监听者跳转首页，
 * 找不到监听者时导航到主页并结束当前 Activity。
 */
fun Fragment.jumpToHome() {
    // Any other parent fragment makes this call do nothing.
    val bettingSlipFragment = this.parentFragment as? BettingSlipFragment
    bettingSlipFragment?.let { parent ->
        val listener = parent.getOnJumpHomeListener() ?: (activity as? BettingSlipFragment.OnJumpHomeListener)
        if (listener != null) {
            listener.onJumpHome()
            return
        }
        // 兜底：无监听者时显式导航到主页，传递 main_type=2 与 switch_to_sport=true
        QYApp.getInstance().appRouter
            .build("/main/main")
            .withInt("main_type", 2)
            .withBoolean("switch_to_sport", true)
            .navigation()
        activity?.finish()
    }

}
