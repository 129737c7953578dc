/*
 * Builds the same kind of tab bar as the moments adapter, with two differences. The listener is
 * required rather than optional. Colours are resolved through the Context given at construction,
 * not the one the navigator supplies, so they follow that Context's resources and theme.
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
 * The red list's preferred-type tabs, coloured from [context]; the listener receives the clicked
 * tab index and decides whether the pager follows.
 */
class RedListNavigatorAdapter(
    private val titles: Array<String>,
    private val context: Context,
    private val listener: (Int) -> Unit
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = titles.size

    override fun getIndicator(context: Context): IPagerIndicator =
        LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            setColors(ContextCompat.getColor(this@RedListNavigatorAdapter.context, R.color.color_c8a96f))
        }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        ColorTransitionPagerTitleView(context).apply {
            textSize = 16f
            normalColor = ContextCompat.getColor(this@RedListNavigatorAdapter.context, R.color.color_8a90a2)
            selectedColor = ContextCompat.getColor(this@RedListNavigatorAdapter.context, R.color.white)
            // The title comes from the array at the requested index. getCount returns the array
            // size, so the navigator only asks for indexes in range.
            text = titles[index]
            // A tap never selects a tab on its own. Only the listener can move the pager, so if it
            // ignores an index the current tab stays selected.
            setOnClickListener { listener(index) }
        }
}
