/*
 * One loaded page of follow/fans rows, flagging whether it is the first page and whether another
 * page exists.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans

import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel

data class FollowFansListResult(
    val items: List<MomentFollowFansModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
