/*
 * One page of comments with first-page and more-data flags, plus the total comment count.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.detail

import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel

data class DynamicDetailCommentListResult(
    val items: List<MomentCommentModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
    val commentCount: Int
)
