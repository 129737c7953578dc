/*
 * Declares the one-shot effects the moment feed screen reacts to: a new-item count, list refresh,
 * hiding the update view, the circle rule dialog, publish navigation, and success results tied to
 * an item position `pos`.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic

import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

/**
 * Sealed, so a `when` over these effects can be exhaustive without an else branch.
 */
sealed class MomentDynamicEffect {
    data class ShowUpdateCount(val count: Int) : MomentDynamicEffect()
    data object RefreshPagingList : MomentDynamicEffect()
    data object HideUpdateView : MomentDynamicEffect()
    data object ShowCircleRuleDialog : MomentDynamicEffect()
    data object NavigatePublish : MomentDynamicEffect()
    data class LikeDynamicSuccess(val pos: Int, val model: MomentDynamicModel) : MomentDynamicEffect()
    data class DeleteSuccess(val pos: Int) : MomentDynamicEffect()
    data class VoteSuccess(val pos: Int, val voteTheme: VoteThemeBean) :MomentDynamicEffect()
    data class UpdateDynamicItem(val pos: Int, val model: MomentDynamicModel) :MomentDynamicEffect()
}
