/*
 * Builds a MagicIndicator tab bar in which each tab is an inflated layout with an icon and a
 * label. Selection state is shown by swapping the icon between the normalIcons and selectIcons
 * arrays and changing the label colour. Tab clicks are reported through a callback registered with
 * setOnItemClickListener. Both icon arrays are read with the tab index, so each must hold at least
 * as many entries as tabs.
 */
package com.welvarix.php.yahu.ui.widget.tabadapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class VipSubNavigatorAdapter(
    private val tabs: Array<String>,
    val normalIcons: Array<Int>,
    val selectIcons: Array<Int>
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return tabs.size
    }


    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }


    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)

        // The layout is inflated without a parent and then handed to CommonPagerTitleView as its
        // content view.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_vip_tab_item, null)
        val titleImg = itemView.findViewById<ImageView>(R.id.item_tab_img)!!
        val titleText = itemView.findViewById<TextView>(R.id.item_tab_text)!!
        titleText.text = tabs[index]


        commonPagerTitleView.contentView = itemView


        // The selected and deselected callbacks set the icon and text colour directly.
        commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onDeselected(index: Int, totalCount: Int) {
                titleImg.setImageResource(normalIcons[index])
                titleText.setTextColor(getColorById(R.color.c_a6acbd))
            }

            // onEnter and onLeave are empty, so the icon and colour switch at once instead of
            // blending while the user swipes.
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            override fun onSelected(index: Int, totalCount: Int) {
                titleImg.setImageResource(selectIcons[index])
                titleText.setTextColor(getColorById(R.color.universal_white))
            }

        }

        // The click reads mOnSelectClickListener at click time, so a listener set after the tabs
        // are built still receives clicks. Until one is set, clicks do nothing.
        commonPagerTitleView.setOnClickListener {
            mOnSelectClickListener?.invoke(index)
        }

        return commonPagerTitleView
    }


    private var mOnSelectClickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (index: Int) -> Unit) {

        mOnSelectClickListener = listener

    }
}
