/*
 * Supplies a MagicIndicator navigator with one clip-coloured title per item and a rounded line
 * indicator, and moves the ViewPager2 when a title is tapped. A FragmentContainerHelper attached
 * to the indicator at construction animates the indicator to the tapped index. The same tap then
 * smooth-scrolls the pager to that page.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.content.Context
import android.graphics.Color
import android.view.animation.OvershootInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.utils.dpToPx
import com.norvonor.sport.R
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class DataAnalysisNavigatorAdapter(
    itemList: List<Any>,
    private val magicIndicator: MagicIndicator,
    private val viewPager: ViewPager2
) : CommonNavigatorAdapter() {

    /**
     * Titles are each item's toString and the count is the list size, so items of any type can be
     * passed.
     */
    private val items = itemList

    private val helper = FragmentContainerHelper()

    /**
     * The duration and interpolator are set before attaching, so even the first tap animates over
     * 300 ms with a mild overshoot.
     */
    init {
        helper.setDuration(300)
        helper.setInterpolator(OvershootInterpolator(0.5f))
        helper.attachMagicIndicator(magicIndicator)
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * The line height is the navigator height less 1dp at the top and 1dp at the bottom, and the
     * line is pushed down 1dp so it sits inset in the bar. For example, a 32px bar with 1dp equal
     * to 2px gives a 28px line offset by 2px.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = DataAnalysisPagerIndicator(context)
        val height = context.resources.getDimensionPixelSize(R.dimen.magic_navigator_height_by_data_analysis)
        val marginHeight = 1.dpToPx()
        indicator.setMode(0)
        indicator.setLineHeight((height - (marginHeight * 2)).toFloat())
        indicator.setRoundRadius(9.dpToPx().toFloat())
        indicator.setYOffset(marginHeight.toFloat())
        indicator.setColors(context.getColor(com.norvonor.runtime.R.color.color_c8a96f))
        indicator.setTotalItemCount(items.size)
        return indicator
    }

    /**
     * Text is grey and turns white where the indicator covers it; a tap first has the helper
     * animate the indicator to index, then smooth-scrolls the pager to the same page.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ClipPagerTitleView(context)
        colorTransitionPagerTitleView.text = items[index].toString()
        colorTransitionPagerTitleView.setTextColor(context.getColor(com.norvonor.runtime.R.color.color_8a90a2))
        colorTransitionPagerTitleView.setClipColor(Color.WHITE)
        colorTransitionPagerTitleView.setOnClickListener {
            helper.handlePageSelected(index, true)
            viewPager.setCurrentItem(index, true)
        }
        return colorTransitionPagerTitleView
    }
}
