/*
 * UI effects for the be-followed screen; the follow/fans list may be null.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction.befollow

import com.welvarix.php.yahu.data.source.repository.moment.entity.FollowFansBean

sealed class MomentBeFollowedEffect {
    data class RenderFollowFans(val list: List<FollowFansBean>?) : MomentBeFollowedEffect()
}
