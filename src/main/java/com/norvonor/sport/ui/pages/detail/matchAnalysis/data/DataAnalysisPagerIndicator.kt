package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.content.Context
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The rounded block behind the selected tab of the data analysis navigator. With fewer than two
 * tabs there is nothing to choose between, so the block is not shown.
 */
class DataAnalysisPagerIndicator(context: Context) : LinePagerIndicator(context) {
    fun setTotalItemCount(count: Int) {
        visibility = if (count > 1) View.VISIBLE else View.INVISIBLE
    }
}
