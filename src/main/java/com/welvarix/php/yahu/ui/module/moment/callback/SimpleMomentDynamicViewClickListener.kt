/*
 * Gives each of the six OnMomentDynamicViewClickListener methods an empty body, so that subclasses
 * of this open class override only the events they handle. Retry, empty, follow, vote and like
 * events not overridden are ignored.
 */
package com.welvarix.php.yahu.ui.module.moment.callback

import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

open class SimpleMomentDynamicViewClickListener :OnMomentDynamicViewClickListener{
    override fun onFollowChanged(isFollow: Boolean) {
    }

    override fun onVoteSubmit(voteBean: VoteThemeBean, selectItems: ArrayList<String>?) {
    }

    override fun onRetryClick() {
    }

    override fun onEmptyClick() {
    }

    override fun onDynamicClick(model: MomentDynamicModel?) {
    }

    override fun onDynamicLikeChanged(isLike: Boolean, model: MomentDynamicModel?) {
    }
}
