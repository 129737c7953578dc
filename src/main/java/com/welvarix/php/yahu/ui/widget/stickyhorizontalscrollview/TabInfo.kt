package com.welvarix.php.yahu.ui.widget.stickyhorizontalscrollview

import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

/**
 * One sport tab of [StickyHorizontalScrollView]: its match count, label, sport id, whether it is
 * the virtual sports tab (with its OB VR data), and the text colour selector.
 */
class TabInfo(
    val count: Int,
    val text: String,
    val sportId: Int,
    val isVR: Boolean,
    val vr: SportCategory.Item.Platform.OB.VR?,
    val colorDrawableId: Int
) {
    var menuId: String? = null
}
