/*
 * Shows a plan's bet items in a pager with a dot indicator and rotates the pages every 3000 ms on
 * the main thread. bindViewPagerData sets the adapter, indicator and page callback, then starts or
 * stops the rotation depending on the item count. startCarousel and stopCarousel share one Handler
 * and Runnable pair, so only one loop advances the pager at a time.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.ui.widget.IndicatorView
import com.welvarix.yahu.R

class RedListCommonViewHolder(view: View): BaseViewHolder(view), BaseProguard{
    private var carouselHandler: Handler? = null
    private var carouselRunnable: Runnable? = null
    /**
     * Kept so that a rebind can unregister the previous callback instead of stacking another one
     * on the pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Looked up once, when the holder is created. It is null when the layout has no vp2, and then
     * startCarousel returns at once.
     */
    private val viewPager = getViewOrNull<ViewPager2>(R.id.vp2)

    fun bindViewPagerData(item: RedListPlanCommonModel) {
        val betItemsList = item.betItemsList
        if (!betItemsList.isNullOrEmpty()) {
            setGone(R.id.item_bg_v, false)
            val view = getView<IndicatorView>(R.id.indicator)
            view.visibility = if (betItemsList.size > 1) View.VISIBLE else View.GONE
            view.setIndicators(betItemsList.size, true, R.dimen.dp_8)
            pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    view.updateSelectedIndicator(position)
                }
            }
            pageChangeCallback?.let { viewPager?.registerOnPageChangeCallback(it) }
            viewPager?.adapter = PurchasedBetItemAdapter(betItemsList)
            viewPager?.setCurrentItem(0, false)
            // 启动轮播
            if (betItemsList.size > 1) {
                startCarousel()
            } else {
                stopCarousel()
            }
            return
        }
        // With a null or empty list, the background is hidden and any running loop is cancelled.
        setGone(R.id.item_bg_v, true)
        stopCarousel()
    }

    fun startCarousel() {
        if (viewPager == null) return

        val itemCount = viewPager.adapter?.itemCount ?: 0
        if (itemCount <= 1) return

        // 停止现有轮播
        carouselRunnable?.let { carouselHandler?.removeCallbacks(it) }

        // The old runnable was removed just above, so replacing the handler leaves only one loop
        // running.
        carouselHandler = Handler(Looper.getMainLooper())
        carouselRunnable = object : Runnable {
            override fun run() {
                // Example: with 3 pages at index 2, (2 + 1) % 3 = 0, so the carousel wraps back to
                // the first page.
                viewPager?.let { vp ->
                    val nextItem = (vp.currentItem + 1) % vp.adapter!!.itemCount
                    vp.setCurrentItem(nextItem, true)
                }
                carouselHandler?.postDelayed(this, 3000) // 3秒后切换到下一张
            }
        }
        // post runs the first step on the next main-thread pass, so page 0 moves on at once. Each
        // later step waits 3000 ms.
        carouselRunnable?.let { carouselHandler?.post(it) }
    }

    fun stopCarousel() {
        carouselRunnable?.let { carouselHandler?.removeCallbacks(it) }
    }
}
