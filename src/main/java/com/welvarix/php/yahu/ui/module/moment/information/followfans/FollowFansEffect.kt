/*
 * One-off events from the follow/fans view model. FollowSuccess carries the row index and the
 * updated model.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans

import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel

sealed class FollowFansEffect {
    data class FollowSuccess(
        val pos: Int,
        val model: MomentFollowFansModel
    ) : FollowFansEffect()
}
