/*
 * Closed set of one-off outcomes on the hot-spot detail screen, so a when over them can be
 * exhaustive without an else branch.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail

import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel

sealed class HotSpotDetailEffect {
    data class LikeSuccess(
        val model: MomentHotSpotMultiItemModel
    ) : HotSpotDetailEffect()

    data class LikeCommentSuccess(
        val pos: Int,
        val model: MomentCommentModel
    ) : HotSpotDetailEffect()

    data class DetailLoaded(
        val model: MomentHotSpotMultiItemModel,
        val isInit: Boolean
    ) : HotSpotDetailEffect()

    /**
     * Data objects carry no payload, so every emission of one compares equal to any other.
     */
    data object NotifyBindPhoneOrNicknameUpdateSuccess : HotSpotDetailEffect()

    data object ReloadCommentsFirstPage : HotSpotDetailEffect()
}
