/*
 * One loaded hotspot page, holding its mapped items plus flags for the first page and for further
 * pages.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot

import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel

data class TodayHotSpotListResult(
    val items: List<MomentHotSpotMultiItemModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
