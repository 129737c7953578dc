/*
 * One-shot effects from the hotspot view model, each carrying a list position and an optional
 * replacement item.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot

import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel

sealed class TodayHotSpotEffect {
    data class UpdateHotspotItem(val pos: Int, val model: MomentHotSpotMultiItemModel?) : TodayHotSpotEffect()
}
