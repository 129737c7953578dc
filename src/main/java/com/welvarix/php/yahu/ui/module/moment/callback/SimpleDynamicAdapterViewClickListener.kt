/*
 * Implements every OnDynamicAdapterViewClickListener method with an empty body, so that subclasses
 * of this open class override only the callbacks they need. Any callback a subclass leaves alone
 * is ignored without effect.
 */
package com.welvarix.php.yahu.ui.module.moment.callback

import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

open class SimpleDynamicAdapterViewClickListener :OnDynamicAdapterViewClickListener{
    override fun onDynamicItemClick(pos: Int, model: MomentDynamicModel) {
    }

    override fun onDynamicLikeChanged(isLike: Boolean, pos: Int, item: MomentDynamicModel?) {
    }

    override fun onDynamicCommentClick(model: MomentDynamicModel?) {
    }

    override fun onVoteItemSelected(
        pos: Int,
        vote: VoteThemeBean,
        items: ArrayList<String>?
    ) {
    }
}
