/*
 * Limits a ScrollView's measured height by rewriting the height spec before the normal ScrollView
 * measure runs. The limit comes from scroll_maxHeight, which is read once at construction. When it
 * is zero, the parent's size becomes an AT_MOST limit instead of an exact one, and an UNSPECIFIED
 * parent spec passes through unchanged.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import com.norvonor.runtime.R

/**
 * 可設定最大高度的 ScrollView，超過後自動捲動。
 *
 * 使用方式：
 * ```xml
 * <com.norvonor.runtime.widget.MaxHeightScrollView
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *     app:scroll_maxHeight="300dp">
 *
 *     <!-- 內容會根據此高度自動限制 -->
 * </com.norvonor.runtime.widget.MaxHeightScrollView>
 * ```
 *
 * scroll_maxHeight（px）：
 * - 設為 0 時，以父容器給定的高度作為上限
 * - 設為大於 0 的值表示不超過此高度
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var maxHeight: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)

        maxHeight = typedArray.getDimensionPixelSize(
            R.styleable.MaxHeightScrollView_scroll_maxHeight,
            0
        )

        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 有設定最大高度時以其為上限，否則以父容器給定的高度為上限，皆使用 AT_MOST 模式；父容器未限制高度時沿用原始規格
        val newHeightSpec = when {
            // A set maxHeight overrides any parent spec, even EXACTLY; 300dp at density 2 becomes
            // AT_MOST 600 px, so content taller than 600 px is held to 600 and scrolls.
            maxHeight != 0 -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED -> heightMeasureSpec
            else -> MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.AT_MOST
            )
        }

        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }
}
