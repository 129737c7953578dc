/*
 * One page of mapped hot-spot items plus paging flags, built from each board response in
 * MomentInfoViewModel.loadPage.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.info

import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel

data class MomentInfoListResult(
    val items: List<MomentHotSpotMultiItemModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
