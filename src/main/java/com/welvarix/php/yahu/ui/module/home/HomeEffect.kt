/*
 * Closed set of home-screen effects, each carrying only the values needed to act on it; because
 * the class is sealed, a when over it can list every case without an else branch.
 */
package com.welvarix.php.yahu.ui.module.home

import com.welvarix.php.yahu.data.source.entity.homepage.HomeCouponAutoData

sealed class HomeEffect {
    data object ShowDefRightMenu : HomeEffect()
    data class NotifyTopTitleExpand(val expand: Boolean) : HomeEffect()

    data object SyncFyChatAfterTokenLogin : HomeEffect()


    /**
     * Count stays nullable, so the receiver has to choose what to show when none arrives.
     */
    data class RenderUnreadMessageCount(val count: Int?) : HomeEffect()
    data class RenderPopWindows(val data: HomeCouponAutoData) : HomeEffect()

    data class AppToJump(val openType: String?, val openUrl: String?) : HomeEffect()
    data class AppJump(val url: String) : HomeEffect()
    data class ShowCsDialog(val urlStatus: String?): HomeEffect ()

    data class ShowIPChangeDialog(val city: String?): HomeEffect ()

}
