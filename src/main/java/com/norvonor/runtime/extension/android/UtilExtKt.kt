/*
 * View helpers. One is a visibility check that also treats a Button with blank text as hidden. The
 * other restyles a background: it sets corner radius and stroke on a GradientDrawable background,
 * converts a plain ColorDrawable into a GradientDrawable of the same color first, and leaves any
 * other background untouched.
 */
package com.norvonor.runtime.extension.android

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 特殊处理的 View.isVisible
 */
fun <T : View> T.isVisibleWithText(): Boolean {
    return if (this is Button) {
        //特殊处理按钮, 如果没文字就相当与不可见
        visibility == View.VISIBLE && text.trim().isNotBlank()
    } else {
        visibility == View.VISIBLE
    }
}

/**
 * 设置View背景,最优情况
 * 1.背景为GradientDrawable直接修改
 * 2.背景为ColorDrawable时转成GradientDrawable然后复制背景颜色
 * 其余:不满足修改条件
 */
fun <T : View> T.setBackgroundStyle(radius: Float? = null,
                                    radii: FloatArray? = null,
                                    strokeColor: Int = 0,
                                    @ColorRes strokeColorResId: Int = 0,
                                    strokeWidth: Float = 0F) {
    val background = background ?: return
    val drawable = when (background) {
        is GradientDrawable -> background.mutate() as GradientDrawable
        is ColorDrawable -> {   //转换成GradientDrawable
            GradientDrawable().apply {
                setColor(background.color)
            }
        }
        else -> return  //不满足修改背景条件
    }
    radius?.let { drawable.cornerRadius = it }
    // When both are given, radii is applied last, so the per-corner values take effect.
    radii?.let { drawable.cornerRadii = it }

    if (strokeWidth != 0f) {//设置边框
        //如果颜色为0，使用资源颜色
        val realStrokeColor = if (strokeColor == 0) ContextCompat.getColor(context, strokeColorResId) else strokeColor
        // The width is truncated to whole pixels: 1.5f becomes 1.
        drawable.setStroke(strokeWidth.toInt(), realStrokeColor)
    }
    setBackgroundResource(0)    //清除背景
    this.background = drawable
}
