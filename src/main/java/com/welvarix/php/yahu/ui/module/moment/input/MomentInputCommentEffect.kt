/*
 * One-off view-model events; RenderSelectedFans carries the user chosen as reply target.
 */
package com.welvarix.php.yahu.ui.module.moment.input

import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel

sealed class MomentInputCommentEffect {
    data class RenderSelectedFans(val model: MomentFollowFansModel) : MomentInputCommentEffect()
}
