/*
 * Shows a full-screen dialog that pages through announcement images and cannot be cancelled. It
 * advances automatically every three seconds and opens an item's link in a web view when its image
 * is tapped. A main-thread Handler drives the auto-scroll. onStart schedules the runnable, and
 * each run advances one page and posts itself again. onStop, dismiss, or a failed canAutoScroll
 * check removes it. The runnable and the page-change listener share currentPosition, so manual
 * swipes and auto-advance continue from the same page. One indicator dot is created per item, and
 * updateIndicator resizes the dots whenever a page is selected.
 */
package com.welvarix.php.yahu.ui.module.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.ui.utils.findActivity
import com.bumptech.glide.Glide
import com.welvarix.php.yahu.data.source.entity.app.HomePopAnnouncementItem
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R

class CustomViewPagerPopup(context: Context, private val items: ArrayList<HomePopAnnouncementItem>) : Dialog(context) {
    private val viewPager: ViewPager
    private val indicatorContainer: LinearLayout
    private val closeButton: ImageView
    /**
     * Index of the page on screen. Both the runnable and the page-change listener write it.
     */
    private var currentPosition = 0
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The liveness check is repeated on every tick because the dialog can hide, or the activity
     * can finish, between two posts.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (!canAutoScroll()) {
                stopAutoScroll() // 防止继续调度
                return
            }

            // Wraps around: with 3 items, position 2 becomes 0. canAutoScroll has already required
            // more than one item, so the modulo never divides by zero.
            currentPosition = (currentPosition + 1) % items.size
            // Changing the page makes ViewPager call onPageSelected, and the listener there
            // refreshes the indicators.
            viewPager.setCurrentItem(currentPosition, true)
            handler.postDelayed(this, AUTO_SCROLL_DELAY)
        }
    }

    /**
     * Auto-scroll needs all three conditions: the dialog is visible, there are at least two items,
     * and the hosting activity is neither finishing nor destroyed.
     */
    private fun canAutoScroll(): Boolean {
        return isShowing && items.size > 1 && isActivityAlive()
    }

    private fun isActivityAlive(): Boolean {
        // A context that resolves to no activity counts as not alive.
        val activity = context.findActivity() ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    override fun onStart() {
        super.onStart()
        startAutoScroll()
    }

    override fun onStop() {
        stopAutoScroll()
        super.onStop()
    }

    private fun startAutoScroll() {
        // Removes any pending post first, so repeated starts never leave two chains running at
        // once, which would advance pages twice as often.
        stopAutoScroll()
        // A single-item list is never scheduled. The first advance comes one full delay after
        // start, not immediately.
        if (items.size > 1 && isActivityAlive()) {
            handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY)
        }
    }

    private fun stopAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun dismiss() {
        // Stops the runnable before dismissing, so no tick stays queued on the Handler after
        // dismissal.
        stopAutoScroll()
        super.dismiss()
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_viewpager_indicator, null)
        setContentView(view)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.windowAnimations = R.style.PopupScaleAnimation
        setCancelable(false)  // 禁止按返回键关闭
        setCanceledOnTouchOutside(false)  // 禁止点击外部关闭
        viewPager = view.findViewById(R.id.viewPager)
        indicatorContainer = view.findViewById(R.id.indicatorContainer)
        closeButton = view.findViewById(R.id.closeButton)
        closeButton.setOnClickListener { dismiss() }
        setupPager()
        createIndicators()
        // Keeps currentPosition in step with manual swipes, so the next automatic advance
        // continues from the page the user swiped to.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateIndicator(position)
            }
        })
    }

    private fun setupPager() {
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = items.size
            override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
            // Each page is a new ImageView that is added to the container and returned as its page
            // key. isViewFromObject matches that key by equality.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = items[position]
                val imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // When the activity is finishing or destroyed, no image load is started and the
                // page stays blank.
                if (isActivityAlive()) {
                    Glide.with(imageView)
                        .load(item.ulrPicture)
                        .into(imageView)
                }
                imageView.throttleClick {
                    // The tap does nothing when the activity is gone or the item has no link.
                    // Otherwise it opens the link as a web view, and any exception from that call
                    // becomes a short toast.
                    if (!isActivityAlive()) return@throttleClick
                    // 精确判断
                    val url = item.ulr
                    if (url.isNullOrEmpty()) {
                        return@throttleClick
                    }
                    try {
                        BrowserUtils.openByType(
                            context = context,
                            openType = "webView",
                            url = url
                        )
                    } catch (e: Exception) {
                        Toast.makeText(context, "无法跳转到链接", Toast.LENGTH_SHORT).show()
                    }
                }
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Removed pages are built again from scratch by instantiateItem when they come
                // back into range.
                container.removeView(obj as View)
            }
        }
    }

    /**
     * Adds one 5x5 dot per item, with a 4 margin after each, then marks index 0 to match the
     * pager's first page. With no items, nothing is added and the update loop has nothing to
     * change.
     */
    private fun createIndicators() {
        for (i in items.indices) {
            val indicator = View(context)
            val params = LinearLayout.LayoutParams(
                context.resources.getDimensionPixelSize(com.lihang.R.dimen.dp_5),
                context.resources.getDimensionPixelSize(com.lihang.R.dimen.dp_5)
            )
            params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_4)
            indicator.layoutParams = params
            indicator.setBackgroundResource(R.drawable.indicator_unselected)
            indicatorContainer.addView(indicator)
        }
        updateIndicator(0)
    }

    /**
     * The selected dot is widened to 15x5 and every other dot is set to 5x5. For example, with 3
     * items and position 1, only the middle dot becomes 15 wide.
     */
    private fun updateIndicator(selectedPosition: Int) {
        for (i in 0 until indicatorContainer.childCount) {
            val indicator = indicatorContainer.getChildAt(i)
            val params = indicator.layoutParams as LinearLayout.LayoutParams

            if (i == selectedPosition) {
                indicator.setBackgroundResource(R.drawable.indicator_selected)
                // 设置当前指示器大小
                params.width = context.resources.getDimensionPixelSize(com.lihang.R.dimen.dp_15)
                params.height = context.resources.getDimensionPixelSize(com.lihang.R.dimen.dp_5)
            } else {
                indicator.setBackgroundResource(R.drawable.indicator_unselected)
                // 设置未选中指示器大小
                params.width = context.resources.getDimensionPixelSize(com.lihang.R.dimen.dp_5)
                params.height = context.resources.getDimensionPixelSize(com.lihang.R.dimen.dp_5)
            }
            // Assigning the params back makes the view request a new layout, so the size change
            // appears on screen.
            indicator.layoutParams = params
        }
    }

    companion object {
        // 自动滚动间隔时间（毫秒）
        private const val AUTO_SCROLL_DELAY = 3000L
    }
}
