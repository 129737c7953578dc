package com.welvarix.php.yahu.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.welvarix.php.yahu.ui.utils.AppUtil
import java.util.Locale

/**
 *
 * 拓展函数
 *
 */

/**
 * 浮点数转两位小数
 */
fun formatTwoDecimals(value: Double): String = String.format(Locale.getDefault(), "%.2f", value)

/**
 * 获取颜色
 */
fun getColorById(colorId: Int) = ContextCompat.getColor(AppUtil.requireContext(), colorId)

/**
 * 获取图片
 */
fun getDrawableById(drawableId: Int): Drawable? = ContextCompat.getDrawable(AppUtil.requireContext(), drawableId)

/**
 * 对象转json
 */
fun Any?.toJson(): String = GsonUtils.toJson(this)
