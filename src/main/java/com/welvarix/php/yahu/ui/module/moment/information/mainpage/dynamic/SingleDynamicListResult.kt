/*
 * One loaded page of mapped dynamics, with the server's first-page and next-page flags.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic

import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

data class SingleDynamicListResult(
    val items: List<MomentDynamicModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
)
