/*
 * Draws one line of text as a continuously scrolling marquee. It keeps a hidden inner TextView
 * that mirrors this view's text and text size, measures it at unbounded width, and paints it onto
 * this view's canvas shifted by an offset. A Choreographer frame callback moves the offset every
 * frame, scaled to a 60 Hz baseline, and requests a redraw. onDraw wraps the offset by one period
 * (text width plus space) and draws a second copy so the loop looks seamless. Scrolling restarts
 * with offset zero on attach and whenever the inner TextView's layout changes, and stops on
 * detach.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.Choreographer
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.norvonor.runtime.R

/**
 * 支持穩定自動跑馬燈效果的 TextView。
 *
 * - **scrollDirection = 0**：從右至左滾動
 * - **scrollDirection = 1**：從左至右滾動
 *
 * 使用方式：
 * ```xml
 * <com.norvonor.runtime.widget.MarqueeTextView
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *     android:ellipsize="none"
 *     app:scrollDirection="1"
 *     app:space="8dp"
 *     app:speed="0.5" />
 * ```
 */
class MarqueeTextView : AppCompatTextView {

    /** 內部 TextView 實例，負責所有繪製 */
    private lateinit var mTextView: TextView

    /** 重複文字之間的間距 px */
    private var space = 100

    /** 當前繪製位移量 */
    private var offset = 0f

    /** 滾動速度（px/frame，依螢幕 dp 密度正規化） */
    private var speed = 1f

    /** 螢幕刷新率（用於在不同裝置上保持速度一致） */
    private var refreshRate = 60

    /** 滾動方向：0 = 從右至左，1 = 從左至右 */
    private var scrollDirection = 0

    /**
     * Both constructors run init; without attrs, space and scrollDirection keep their field
     * defaults and only speed is derived.
     */
    constructor(context: Context) : super(context) { init(null) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(attrs) }

    /**
     * 初始化 [mTextView]，設定 LayoutParams、maxLines 以及布局變更監聽器。
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            // A missing space falls back to 100 px; speed is read in dp per frame and converted to
            // px, so 0.5 on a density-2 screen becomes 1 px per frame.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView)
            space = typedArray.getDimensionPixelSize(R.styleable.MarqueeTextView_space, 100)
            speed = dpToPx(typedArray.getFloat(R.styleable.MarqueeTextView_speed, 0.5f), context)
            scrollDirection = typedArray.getInt(R.styleable.MarqueeTextView_scrollDirection, 0)
            typedArray.recycle()
        } else {
            speed = dpToPx(0.5f, context)
        }

        // The inner TextView receives the same attrs, so it reads the same XML text attributes;
        // WRAP_CONTENT and one line make its measured width the full text width.
        mTextView = TextView(getContext(), attrs).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            maxLines = 1
        }
        maxLines = 1

        // TextView 尺寸變更時重啟滾動（例：attach / setText / setTextSize）
        mTextView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> restartScroll() }
    }

    // ── Choreographer 幀回調 ──────────────────────────────────────────────────

    /**
     * 每一幀遞增/遞減偏移量並請求重繪。
     * 速度正規化為 60 Hz 基準：`60f / refreshRate * speed`
     */
    private val frameCallback = object : Choreographer.FrameCallback {
        // At 120 Hz with speed 2 px, each frame adds 60 / 120 × 2 = 1 px, which is the same 120 px
        // per second as 2 px at 60 Hz.
        override fun doFrame(frameTimeNanos: Long) {
            if (scrollDirection == 1) {
                offset += 60f / refreshRate * speed
            } else {
                offset -= 60f / refreshRate * speed
            }
            invalidate()
            // Re-posting itself keeps the loop running until removeFrameCallback is called.
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    // ── 公開方法 ─────────────────────────────────────────────────────────────

    override fun setText(text: CharSequence?, type: BufferType) {
        val safe = text ?: ""
        super.setText(safe, type)
        // setText can run inside the superclass constructor before init assigns mTextView, hence
        // the guard; requestLayout remeasures the inner view, and its layout change restarts
        // scrolling.
        if (::mTextView.isInitialized) {
            mTextView.text = safe
            requestLayout()
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (::mTextView.isInitialized) {
            mTextView.setTextSize(unit, size)
            requestLayout()
        }
    }

    // ── View 生命週期 ─────────────────────────────────────────────────────────

    /**
     * View 附加到 window 時重啟 Choreographer 回調。
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartScroll()
    }

    /**
     * View 從 window 分離時停止 Choreographer 回調。
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the callback stops frame posting while detached; offset is only reset on the
        // next restart.
        Choreographer.getInstance().removeFrameCallback(frameCallback)
    }

    // ── 繪製 ──────────────────────────────────────────────────────────────────

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until init has run, or while the text is empty.
        if (!::mTextView.isInitialized || text.isEmpty()) return

        if (scrollDirection == 1) {
            drawReversed(canvas)
            return
        }

        // 文字寬度不超過 View 時，直接繪製不滾動
        if (mTextView.measuredWidth <= width) {
            mTextView.draw(canvas)
            return
        }

        // 重置偏移，形成無縫循環
        if (offset < -mTextView.measuredWidth - space) {
            // After the first copy has moved one full period left, adding that period puts it
            // where the second copy was, so there is no visible jump; with text 500 and space 100,
            // an offset of -601 becomes -1.
            offset += mTextView.measuredWidth + space
        }

        // 主繪製
        val save = canvas.save()
        try {
            canvas.translate(offset, 0f)
            mTextView.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }

        // 文字尾端已進入畫面時，在右側接著繪製一份形成循環
        if (offset + (mTextView.measuredWidth - width) < 0f) {
            // The second copy is drawn once the first copy's right edge is inside the view,
            // starting space px after that edge.
            val saveNext = canvas.save()
            try {
                canvas.translate(mTextView.measuredWidth + offset + space, 0f)
                mTextView.draw(canvas)
            } finally {
                canvas.restoreToCount(saveNext)
            }
        }
    }

    /**
     * 反向模式（scrollDirection = 1），文字靠右對齊並由左往右移動
     */
    fun drawReversed(canvas: Canvas) {
        if (mTextView.measuredWidth <= width) {
            val save = canvas.save()
            try {
                // Text that fits is right-aligned by shifting it by the canvas width minus the
                // text width.
                canvas.translate((canvas.width - mTextView.measuredWidth).toFloat(), 0f)
                mTextView.draw(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
            return
        }

        // This mirrors the left-scrolling wrap: after one full period to the right, offset drops
        // back by text width plus space.
        if (offset > mTextView.measuredWidth + space) {
            offset -= mTextView.measuredWidth + space
        }

        val save = canvas.save()
        try {
            // The first copy starts with its right edge on the canvas's right edge and moves right
            // by offset.
            canvas.translate(-(mTextView.measuredWidth - canvas.width) + offset, 0f)
            mTextView.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }

        // Once the first copy's left edge enters the view, a second copy is drawn one period (text
        // width plus space) to its left.
        if (offset - (mTextView.measuredWidth - width) > 0f) {
            val saveNext = canvas.save()
            try {
                canvas.translate(
                    -mTextView.measuredWidth - space + offset - (mTextView.measuredWidth - canvas.width),
                    0f
                )
                mTextView.draw(canvas)
            } finally {
                canvas.restoreToCount(saveNext)
            }
        }
    }

    // ── 測量與布局 ────────────────────────────────────────────────────────────

    /**
     * 先測量自身，再以不限寬度、相同高度約束測量內部 TextView。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measuring with an unspecified width makes measuredWidth the whole text width, which
        // every draw path compares with this view's width.
        mTextView.measure(MeasureSpec.UNSPECIFIED, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Laying the inner view out at its full measured width can fire its layout change
        // listener, which restarts scrolling.
        mTextView.layout(left, top, left + mTextView.measuredWidth, bottom)
    }

    // ── 工具方法 ──────────────────────────────────────────────────────────────

    /** 停止並重啟幀回調（offset 重置為 0 後重新開始） */
    fun restartScroll() {
        // Stopping first zeroes offset and prevents the callback from being queued twice.
        stopScroll()
        startScroll()
    }

    /** API 30 以上使用 [android.view.Display.getRefreshRate]，低版本使用 [WindowManager] */
    fun updateRefreshRate() {
        val rate: Float = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display!!.refreshRate
        } else {
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.refreshRate
        }
        // The rate is truncated, so a 59.94 Hz display counts as 59.
        refreshRate = rate.toInt()
    }

    /** 開始 Choreographer 幀回調 */
    fun startScroll() {
        updateRefreshRate()
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    /** 停止幀回調並重置位移量 */
    private fun stopScroll() {
        offset = 0f
        Choreographer.getInstance().removeFrameCallback(frameCallback)
    }

    /** dp → px 轉換 */
    fun dpToPx(dp: Float, context: Context): Float {
        // For example, 0.5 dp at density 3 is 1.5 px.
        return dp * context.resources.displayMetrics.density
    }

    companion object
}
