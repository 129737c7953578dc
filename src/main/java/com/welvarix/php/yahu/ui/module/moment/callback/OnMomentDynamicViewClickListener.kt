/*
 * Callbacks from a single moment view, which carry no list position: follow toggles, retry and
 * empty-state taps, moment taps, like toggles, and vote submission with the selected item strings.
 */
package com.welvarix.php.yahu.ui.module.moment.callback

import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

// 动态内容视图点击监听
interface OnMomentDynamicViewClickListener {

    fun onFollowChanged(isFollow:Boolean)

    fun onRetryClick()

    fun onEmptyClick()
    fun onDynamicClick(model: MomentDynamicModel?)
    fun onDynamicLikeChanged(isLike:Boolean,model: MomentDynamicModel?)
    fun onVoteSubmit(voteBean: VoteThemeBean,selectItems:ArrayList<String>?)
}
