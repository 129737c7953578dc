/*
 * One loaded page of feed items, flagged as first page and whether more follow.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic

import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

data class MomentDynamicListResult(
    val items: List<MomentDynamicModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
