/*
 * Supplies MagicIndicator's CommonNavigator with one text tab per entry of titles, and a line
 * indicator under the selected tab. getCount and getTitleView both read the same array, so every
 * requested index lies within it. Colours come from the Context the navigator passes in.
 */
package com.welvarix.php.yahu.ui.widget.tabadapter

import android.content.Context

import androidx.core.content.ContextCompat
import com.welvarix.yahu.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Text tabs of the moments pages with a short line under the selected one; the listener receives
 * the clicked tab index.
 */
class MomentNavigatorAdapter(private val titles: Array<String>, private val listener: ((Int) -> Unit)? = null) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int = titles.size

    override fun getIndicator(context: Context): IPagerIndicator =
        LinePagerIndicator(context).apply {
            // MODE_WRAP_CONTENT sizes the line to the title text rather than to the whole tab
            // width.
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            setColors(ContextCompat.getColor(context, R.color.color_c8a96f))
        }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        ColorTransitionPagerTitleView(context).apply {
            // ColorTransitionPagerTitleView blends from normalColor to selectedColor as the pager
            // scrolls between tabs.
            textSize = 16f
            normalColor = ContextCompat.getColor(context, R.color.color_8a90a2)
            selectedColor = ContextCompat.getColor(context, R.color.white)
            text = titles[index]
            // With no listener a tap does nothing. The adapter itself never switches the page, so
            // the callback must do that if the pager should follow.
            setOnClickListener { listener?.invoke(index) }
        }
}
