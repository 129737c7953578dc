/*
 * Forwards ViewPager2 page events to a MagicIndicator, so the indicator follows the pager's
 * scrolling, selection and scroll-state changes. Each call registers one more callback and keeps
 * no handle to it, so binding the same pair twice delivers every event twice.
 */
package com.norvonor.sport.ui.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {
    /**
     * 将 MagicIndicator 与 ViewPager2 绑定
     *
     * @param magicIndicator 指示器视图
     * @param viewPager2 ViewPager2 视图
     */
    @JvmStatic
    fun bindMagicIndicator(
        magicIndicator: MagicIndicator,
        viewPager2: ViewPager2
    ) {
        // 注册 ViewPager2 回调
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The position, fraction and pixel offset pass through unchanged, in the order the
            // pager reports them.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }
            
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
