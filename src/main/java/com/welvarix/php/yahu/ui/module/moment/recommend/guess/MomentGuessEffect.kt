/*
 * One-shot UI events that the guess view model sends through its effects channel: vote results,
 * the comment total, a liked comment at its list position, and a request to reload the paged list.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.guess

import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel

sealed class MomentGuessEffect {
    data class RenderVoteSuccess(val beans: List<VoteThemeBean>) : MomentGuessEffect()
    data class RenderCommentCount(val count: Int) : MomentGuessEffect()
    data class LikeCommentSuccess(
        val pos: Int,
        val model: MomentCommentModel
    ) : MomentGuessEffect()

    data object RefreshPagingList : MomentGuessEffect()
}
