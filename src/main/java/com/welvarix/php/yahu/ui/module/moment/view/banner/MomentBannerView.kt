/*
 * Hosts a banner pager and its row of dots, builds a MomentBannerAdapter in setBannerData, and
 * advances the pager on a timer. A java.util.Timer fires on a background thread and only posts
 * message 0 to the handler, which calls scrollToNext on the thread that created the view. Dragging
 * stops the timer, and lifting or cancelling the touch restarts it. The cycle period lives in the
 * companion object, so every instance shares it.
 */
package com.welvarix.php.yahu.ui.module.moment.view.banner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.commonlibrary.widget.viewpagertransformer.ScaleInTransformer
import com.welvarix.php.yahu.data.source.entity.gameslobby.GameCommonListModel
import com.welvarix.php.yahu.ui.widget.gesturelockview.ConvertUtils
import com.welvarix.yahu.R
import java.util.Timer
import java.util.TimerTask

class MomentBannerView @JvmOverloads constructor(
    context: Context,
    val attr: AttributeSet? = null, val defStyleArr: Int = 0
) : RelativeLayout(context, attr, defStyleArr) {
    private lateinit var viewPager: ViewPager
    private lateinit var indicatorContainer: LinearLayout
    private var models: ArrayList<GameCommonListModel>? = null
    private var cycleTimer: Timer = Timer()
    private var cycleTask: TimerTask? = null

    /**
     * Created with the no-argument Handler constructor, so it handles messages on the looper of
     * the thread that builds the view.
     */
    @SuppressLint("HandlerLeak")
    val mh: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what) {
                0 -> scrollToNext(true)
                else -> {}
            }
        }
    }

    init {
        View.inflate(context, R.layout.layout_banner_view, this)
        viewPager = findViewById(R.id.banner_vp)
        indicatorContainer = findViewById(R.id.banner_indicator_ll)
    }

    fun setSizeByRatio(width: Int, ratio: Float) {
        viewPager.layoutParams.width = width
        // Height follows the ratio: a width of 1000 with a ratio of 0.5 gives a height of 500.
        viewPager.layoutParams.height = (width * ratio).toInt()
        viewPager.pageMargin = SizeUtils.dp2px(10f)
    }

    fun scrollToNext(smooth: Boolean) {
        // Relies on the adapter's Int.MAX_VALUE page count to keep advancing. With a single model
        // the count is 1, so ViewPager clamps the target and the pager stays put.
        viewPager.setCurrentItem(viewPager.currentItem + 1, smooth)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setBannerData(models: ArrayList<GameCommonListModel>, listener: ((Int) -> Unit)?) {
        viewPager.apply {
            this@MomentBannerView.models = models
            adapter = MomentBannerAdapter(models, indicatorContainer, listener)
            offscreenPageLimit = 2
            setPageTransformer(true, ScaleInTransformer())
            setOnTouchListener { _, event ->
                when(event?.action) {
                    MotionEvent.ACTION_MOVE -> stopAutoCycle()
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startAutoCycle()
                    else -> {}
                }
                // Returning false leaves the event to the ViewPager, so dragging still works.
                false
            }
        }

        indicatorContainer.run {
            removeAllViews()

            for (j in models.indices) {
                val indicatorView = ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply { rightMargin = ConvertUtils.dp2px(context, 5f) }
                    setBackgroundResource(R.drawable.banner_indicator_bg)
                    // Starts with the first dot selected; the adapter rebuilds this row whenever
                    // it creates a page.
                    isSelected = j == 0
                }
                addView(indicatorView)
            }
        }
    }

    fun startAutoCycle() {
        // The delay equals the period, so the first advance comes one full duration after
        // starting.
        scheduleCycle(cycleDuration, cycleDuration)
    }

    fun scheduleCycle(delay: Long, duration: Long) {
        stopAutoCycle()

        cycleDuration = duration
        // A cancelled Timer cannot schedule again, so a fresh one is created each time.
        cycleTimer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                mh.sendEmptyMessage(0)
            }
        }
        cycleTask = task

        cycleTimer.schedule(task, delay, cycleDuration)
    }

    fun stopAutoCycle() {
        cycleTask?.cancel()
        cycleTimer.cancel()
    }

    fun setDuration(duration: Long) {
        if(duration >= 1000) {
            // Values under 1000 ms are ignored. A running cycle keeps its old period until it is
            // scheduled again.
            cycleDuration = duration
        }
    }

    companion object {
        /**
         * Shared by every banner instance, in milliseconds.
         */
        var cycleDuration: Long = 4000
    }
}
