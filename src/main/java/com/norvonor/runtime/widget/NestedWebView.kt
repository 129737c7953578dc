package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 可作為 RecyclerView item 或 ScrollView 子視圖使用的 WebView，高度依內容展開。
 *
 * 使用方式：
 * ```xml
 * <com.norvonor.runtime.widget.NestedWebView
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content" />
 * ```
 */
class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /**
     * MAX_VALUE shr 2 is the largest size that fits MeasureSpec's size bits; a bigger value would
     * spill into the two mode bits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 忽略父容器的高度約束，改以極大值的 AT_MOST 測量，使高度依內容展開
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
