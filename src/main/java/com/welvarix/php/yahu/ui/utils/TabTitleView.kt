/*
 * Keeps MagicIndicator's color transition for a pager tab title and adds a size change: 15 sp text
 * when the tab is selected and 12 sp when it is deselected.
 */
package com.welvarix.php.yahu.ui.utils

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        textSize = 12f
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        textSize = 15f
    }
}
