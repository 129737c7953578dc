package com.sk.weichat.util

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

object ThemeUtils {

    /**
     * 从当前主题中获取颜色。
     * 属性值是颜色资源引用时取该资源的颜色，否则直接返回属性值本身。
     *
     * @param context Context
     * @param attr    属性资源ID
     * @return 最终的颜色整数值 (Int)
     */
    fun getColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)

        val colorId = typedValue.resourceId

        // 如果 resourceId 不为 0，说明属性值是一个指向颜色资源的引用，
        // 我们需要使用 ContextCompat 来安全地获取实际颜色。
        if (colorId != 0) {
            return ContextCompat.getColor(context, colorId)
        } else {
            // 否则，属性值本身就是一个颜色值。
            return typedValue.data
        }
    }
}
