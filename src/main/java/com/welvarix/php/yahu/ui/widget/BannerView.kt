/*
 * Shows a paging image banner that can loop without end and advance itself on a timer.
 * updateBannerView sizes the pager from the screen width, then either creates the adapter or
 * refills its list. With more than one image the adapter reports Int.MAX_VALUE pages and maps each
 * page to an image by remainder. A Timer thread sends message 0 to the handler, which moves one
 * page forward; touches pause the timer and restart it on release.
 */
package com.welvarix.php.yahu.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.widget.viewpagertransformer.ScaleInTransformer
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.BannerViewBinding
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * @desc 轮播控件
 */
class BannerView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: BannerViewBinding

    private var mClickListener: ((position: Int) -> Unit)? = null
    private var mCycleTimer: Timer? = null                               //计时器
    private var mCycleTask: TimerTask? = null                            //定时任务
    private var mSliderDuration = 4000L                                 //滚动间隔
    /**
     * Chooses between a finite pager with one page per image and the endless one; it is set in
     * updateBannerView before the adapter is built.
     */
    private var isSinglePic: Boolean = false                             //数据源不大于1的时候不循环极简
    private var canSwipeBanner = false                                   //轮播图可以滑动（数据源大于1才打开）
    private var downX = 0f
    private var downY = 0f

    private val touchSlop: Int by lazy {
        ViewConfiguration.get(context).let {
            it.scaledTouchSlop
        }
    }

    /**
     * Uses the looper of the thread that creates the view, so the Timer's background thread hands
     * page moves to that thread as messages.
     */
    @SuppressLint("HandlerLeak")
    private val messageHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> moveNextPosition(true)
            }
        }
    }

    private var mAdapter: MyPageAdapter? = null

    init {
        if (!isInEditMode) {
            binding = BannerViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    /**
     * Cancels any running timer first, so only one schedule exists; with both values at 4000 the
     * pages move at 4 s, 8 s, 12 s and so on.
     */
    fun startAutoCycle(delay: Long = mSliderDuration, duration: Long = mSliderDuration) {
        stopAutoCycle()
        mSliderDuration = duration
        mCycleTimer = Timer()
        mCycleTask = object : TimerTask() {
            override fun run() {
                messageHandler.sendEmptyMessage(0)
            }
        }
        //开始计时
        mCycleTimer?.schedule(mCycleTask, delay, mSliderDuration)
    }

    /**
     * While the banner can swipe, this keeps the parent from taking horizontal drags and pauses
     * cycling for the length of the touch; the event still goes on to the normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                if (canSwipeBanner) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    stopAutoCycle()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (canSwipeBanner) {
                    // 计算偏移量
                    val offsetX = event.x - downX
                    val offsetY = event.y - downY
                    //是否是横向滑动，上下滑动不进行拦截，交给父布局来处理
                    val direction = abs(offsetX) > abs(offsetY)
                    // 超过最小滑动距离
                    if (abs(offsetX) > touchSlop || abs(offsetY) > touchSlop) {
                        // Past the slop, horizontal drags keep the parent out and vertical drags
                        // give the gesture back; e.g. offsets of 30 and 5 give direction true.
                        parent?.requestDisallowInterceptTouchEvent(direction)
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (canSwipeBanner) {
                    startAutoCycle()
                }
            }

        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 移动到下一位置
     */
    fun moveNextPosition(smooth: Boolean) {
        val currentPostion = binding.viewPager.currentItem
        // In endless mode one step forward reaches the next image by remainder, so the last image
        // is followed by the first.
        binding.viewPager.setCurrentItem(currentPostion + 1, smooth)
    }

    override fun onDetachedFromWindow() {
        stopAutoCycle()
        super.onDetachedFromWindow()
    }

    fun setDuration(duration: Long) {
        // Values under one second are ignored, and a new interval only takes effect at the next
        // startAutoCycle.
        if (duration >= 1000L) {
            mSliderDuration = duration
        }
    }

    fun setOnBannerClickListener(listener: ((position: Int) -> Unit)?) {
        this.mClickListener = listener
    }

    fun stopAutoCycle() {
        mCycleTask?.cancel()
        mCycleTask = null
        mCycleTimer?.cancel()
        mCycleTimer = null
        // Also drops moves the timer has already queued that the handler has not yet run.
        messageHandler.removeCallbacksAndMessages(null)
    }

    fun updateBannerView(
        bannerRatio: Float,
        imageHeightWidthRatio: Float,
        imageUrls: MutableList<String>? = mutableListOf()
    ) {
        val mViewPager = binding.viewPager

        // canSwipeBanner and isSinglePic are opposites: two or more URLs turn on swiping and the
        // endless pager.
        canSwipeBanner = !imageUrls.isNullOrEmpty() && imageUrls.size > 1

        // 根据ScreenUtils.getScreenWidth() 设定宽高

        val bannerWidth = (ScreenUtils.getScreenWidth() * bannerRatio).toInt()
        // E.g. a 1080 px screen with bannerRatio 0.9 gives a width of 972, and
        // imageHeightWidthRatio 0.5 then gives a height of 486.
        mViewPager.layoutParams.apply {
            width = bannerWidth
            height = (bannerWidth * imageHeightWidthRatio).toInt()
        }

        mViewPager.pageMargin = SizeUtils.dp2px(10f)

        isSinglePic = imageUrls.isNullOrEmpty() || imageUrls.size <= 1


        mViewPager.setPageTransformer(true, ScaleInTransformer());
        mViewPager.offscreenPageLimit = 2

        val firstTime = mAdapter == null
        if (firstTime) {
            mAdapter = MyPageAdapter(imageUrls)
            mViewPager.adapter = mAdapter
        } else {
            mAdapter!!.updateImages(imageUrls)
        }
    }


    inner class MyPageAdapter(private var mImageUrls: MutableList<String>? = mutableListOf()) :
        PagerAdapter() {

        private fun getRealCount() = if (mImageUrls == null) 0 else mImageUrls!!.size
        private fun getFirstItemPosition(): Int {
            // Picks a middle page that is a multiple of the image count, so it shows image 0; for
            // 3 images Int.MAX_VALUE / 3 / 2 * 3 is 1073741823.
            return if (getRealCount() == 0) 0 else Int.MAX_VALUE / getRealCount() / 2 * getRealCount()
        }

        private fun getLastItemPosition(): Int {
            // The page just before the first middle page, which shows the last image; for 3 images
            // 1073741822 % 3 is 2.
            return if (getRealCount() == 0) 0 else Int.MAX_VALUE / getRealCount() / 2 * getRealCount() - 1
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return if (isSinglePic) {
                getRealCount()
            } else Int.MAX_VALUE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page inflates a new view, which destroyItem removes again; the view itself is
            // the key the pager matches in isViewFromObject.
            val view = View.inflate(context, R.layout.layout_banner, null)
            val mBannerImage = view.findViewById<AppCompatImageView>(R.id.iv_banner)!!
            if (getRealCount() != 0) {
                // Turns the endless page number into an image index, e.g. page 1073741824 with 3
                // images is index 1; the click listener gets this index, not the page.
                val itemPosition = position % getRealCount()
                if (!mImageUrls.isNullOrEmpty()) {
                    val itemImageUrl = mImageUrls!![itemPosition]
                    Glide.with(context).load(itemImageUrl).into(mBannerImage)
                }
                mBannerImage.setOnClickListener {
                    mClickListener?.invoke(itemPosition)
                }
            }
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return obj === view
        }


        override fun startUpdate(container: ViewGroup) {
            super.startUpdate(container)
            if (isSinglePic) {
                return
            }
            // Before each pager update, a current page at either end of the Int.MAX_VALUE range
            // jumps without animation to the matching middle page, so swiping can go on both ways.
            var position: Int = (container as ViewPager).currentItem
            if (position == 0) {
                position = getFirstItemPosition()
            } else if (position == count - 1) {
                position = getLastItemPosition()
            }
            container.setCurrentItem(position, false)
        }


        // 更改广告图组数据
        fun updateImages(imageUrls: MutableList<String>?) {
            // 更新数据
            if (!imageUrls.isNullOrEmpty()) {
                // Copied before clearing, because the list passed in may be the same list the
                // adapter already holds, as it is after the first updateBannerView call.
                val newUrls = imageUrls.toList()
                if (mImageUrls == null) {
                    mImageUrls = mutableListOf()
                } else {
                    mImageUrls?.clear()
                }
                mImageUrls?.addAll(newUrls)
            }
            // Runs even when the new list is null or empty, and in that case the old images stay.
            notifyDataSetChanged()
        }
    }

}
