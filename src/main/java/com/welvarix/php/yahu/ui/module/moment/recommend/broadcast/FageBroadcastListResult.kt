/*
 * One loaded page of broadcast items plus its first-page and more-pages flags.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast

import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel

data class FageBroadcastListResult(
    val items: List<MomentHotSpotMultiItemModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
