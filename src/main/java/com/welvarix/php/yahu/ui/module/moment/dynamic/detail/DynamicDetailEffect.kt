/*
 * One-shot effects for the item detail screen. They cover rendering the author and the item,
 * success results for votes, likes, comments and deletes, and a signal that phone binding or
 * nickname setup finished. Five of them carry a nullable model, so consumers must handle null.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.detail

import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

sealed class DynamicDetailEffect {
    data class RenderOtherUserInfo(val info: MomentUserInfoResponse) : DynamicDetailEffect()
    data class RenderDetailInfo(val model: MomentDynamicModel?) : DynamicDetailEffect()
    data class UpdateDetailInfo(val model: MomentDynamicModel?) : DynamicDetailEffect()
    /**
     * Unlike the feed's VoteSuccess, this carries a whole list of vote themes rather than a single
     * one.
     */
    data class VoteSuccess(val pos: Int, val voteThemes: List<VoteThemeBean>) : DynamicDetailEffect()
    data class LikeDynamicSuccess(val model: MomentDynamicModel?) : DynamicDetailEffect()
    data class LikeCommentSuccess(val pos: Int, val model: MomentCommentModel?) : DynamicDetailEffect()
    data class CommentDynamicSuccess(val model: MomentDynamicModel?) : DynamicDetailEffect()
    data class DeleteSuccess(val pos: Int) : DynamicDetailEffect()
    data object NotifyBindPhoneOrNicknameSetupSuccess : DynamicDetailEffect()
}
