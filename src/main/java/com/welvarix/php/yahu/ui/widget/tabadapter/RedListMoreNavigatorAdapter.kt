/*
 * Builds a MagicIndicator tab bar from a fixed array of title strings, with no indicator line.
 * Each title is a ColorTransitionPagerTitleView in 18 sp text that shifts between a grey normal
 * colour and a white selected colour.
 */
package com.welvarix.php.yahu.ui.widget.tabadapter

import android.content.Context

import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class RedListMoreNavigatorAdapter(private var mtitles: Array<String>, private var listener: ((Int) -> Unit)? = null) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return mtitles.size
    }

    /**
     * Returning null means no underline or indicator is drawn; selection shows only through the
     * title colour.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return object : ColorTransitionPagerTitleView(context) {

        }.apply {
            textSize = 18f
            normalColor = getColorRes(R.color.color_8a90a2)
            selectedColor = getColorRes(R.color.white)
            text = mtitles[index]
            // A click only forwards the tab index to the optional listener; when no listener is
            // given, the click does nothing.
            setOnClickListener {
                listener?.invoke(index)
            }
        }
    }

}
