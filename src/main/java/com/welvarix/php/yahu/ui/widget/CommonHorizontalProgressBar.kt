package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.doOnLayout
import com.norvonor.sport.ui.widget.RoundImageView
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import kotlin.math.min

/**
 *
 * Description: 水平进度条
 *
 */
class CommonHorizontalProgressBar @JvmOverloads constructor(context: Context, val attr: AttributeSet? = null, val defStyleArr: Int = 0):
    FrameLayout(context, attr, defStyleArr) {

    private companion object {
        private const val TAG = "CommonHorizontalProgressBar"
    }

    init {
        View.inflate(getContext(), R.layout.layout_common_horizontal_progress_bar, this)
    }

    /**
     * 设置进度
     * @param percent Float 进度比率，与进度条在其父控件所占比率一致，[0-1]
     */
    fun setProgress(percent: Float) {
        // A zero or negative percent returns early and leaves the bar's current width unchanged.
        if (percent>0) {
            var progressBarWidth = layoutParams.width
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are both <= 0, so any width not fixed in
            // pixels is measured here instead.
            if (progressBarWidth<=0) { //处理进度条宽度为wrap-content时， 或匹配父控件时，在控件创建的时候未测量出控件宽度
                if (progressBarWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // match_parent: the bar's own laid-out width, which is what the parent gives it.
                    // Before the first layout (a dialog's onViewCreated) it is still 0, so the fill
                    // is set again once the bar has been laid out.
                    if (width <= 0) {
                        doOnLayout { if (it.width > 0) setProgress(percent) }
                        return
                    }
                    progressBarWidth = width
                } else {
                    // wrap_content: UNSPECIFIED specs give the content's own natural width.
                    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) )
                    progressBarWidth = measuredWidth //进度条宽度
                }
            }
            GLogger.logDebugTag(TAG, "progressBar width = $progressBarWidth")
            findViewById<RoundImageView>(R.id.progress_bar).run {
                // Percent above 1 is capped at 1. For example, 300 px × 0.25 gives a fill of 75
                // px.
                layoutParams = RelativeLayout.LayoutParams((progressBarWidth*min(percent, 1f)).toInt(), RelativeLayout.LayoutParams.MATCH_PARENT)
                postInvalidate()
            }
        }
    }
}
