/*
 * One page of comment models passed as a single value, with first-page and more-pages flags plus a
 * comment count.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail

import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel

data class HotSpotDetailListResult(
    val items: List<MomentCommentModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
    val commentCount: Int
)
