/*
 * Supplies MagicIndicator with one title view per list item plus an indicator, and links taps on
 * titles to a ViewPager2. Titles either use a built-in layout whose text and background flip on
 * select and deselect, or are filled by the createContentView callback, which then owns their
 * look. A FragmentContainerHelper attached to the indicator animates the selection change on tap
 * before the pager is moved.
 */
package com.norvonor.sport.ui.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.sport.R
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class AppNavigatorAdapter(
    val itemList: List<Any>,
    val magicIndicator: MagicIndicator,
    val viewPager: ViewPager2,
    val fillSelectBackgroundDeductMargins: Int,
    val createContentView: ((view: CommonPagerTitleView, position: Int) -> Unit)? = null


) : CommonNavigatorAdapter() {
    /**
     * Switches over 300 ms with a mild overshoot, and is attached to magicIndicator so that
     * handlePageSelected in the click listener drives that indicator.
     */
    val navigatorHelper = FragmentContainerHelper().apply {
        setDuration(300)
        setInterpolator(OvershootInterpolator(.5f))
        attachMagicIndicator(this@AppNavigatorAdapter.magicIndicator)
    }


    override fun getCount(): Int {
        return itemList.count()
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        // The fill is transparent, so this indicator draws nothing visible and selection shows
        // only through the title backgrounds. The margin value is passed on so the indicator's
        // rectangle is inset by it on each side.
        val indicator =
            AppNavigatorPagerIndicator(context, fillSelectBackgroundDeductMargins).apply {
                setFillColor(Color.TRANSPARENT)

            }
        return indicator
    }


    @SuppressLint("InflateParams")
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // Items are typed Any and shown through toString, so any item type works as long as its
        // text form is the wanted label.
        val title = itemList[index]
        val commonPagerTitleView = CommonPagerTitleView(context)
        if (createContentView == null) {
            val rootView =
                LayoutInflater.from(context).inflate(R.layout.item_match_data_analysis_categories, null)
                    .apply {
                        val tvTitle = this.findViewById<TextView>(R.id.tv_title)
                        tvTitle.text = title.toString()
                        // The initial state comes from the pager's current page when the view is
                        // created; after that, only the select and deselect callbacks change it.
                        val selected = index == viewPager.currentItem
                        tvTitle.isSelected = selected
                        val vBg = this.findViewById<View>(R.id.v_bg)
                        vBg.setBackgroundResource(
                            if (selected) R.drawable.bg_sport_type_selected else R.drawable.bg_sport_type
                        )
                    }
            commonPagerTitleView.setContentView(rootView)
            commonPagerTitleView.setOnPagerTitleChangeListener(
                object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        rootView.let { rootView ->
                            rootView.findViewById<TextView>(R.id.tv_title).isSelected = true
                            rootView.findViewById<View>(R.id.v_bg)
                                .setBackgroundResource(R.drawable.bg_sport_type_selected)
                        }

                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        rootView.let { rootView ->
                            rootView.findViewById<TextView>(R.id.tv_title).isSelected = false
                            rootView.findViewById<View>(R.id.v_bg)
                                .setBackgroundResource(R.drawable.bg_sport_type)
                        }
                    }

                    // Leave and enter do nothing, so titles switch state at once instead of
                    // blending during a swipe.
                    override fun onLeave(
                        index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
                    ) {
                    }

                    override fun onEnter(
                        index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean
                    ) {
                    }

                }

            )
        } else {
            // No title-change listener is set in this branch, so any selected styling is up to the
            // callback.
            createContentView!!.invoke(commonPagerTitleView, index)
        }
        // A tap moves the indicator with animation first, then smooth-scrolls the pager to the
        // same index.
        commonPagerTitleView.setOnClickListener { view: View ->
            navigatorHelper.handlePageSelected(index, true)
            viewPager.setCurrentItem(index, true)
        }
        return commonPagerTitleView
    }


}
