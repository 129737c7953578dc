/*
 * TabLayout subclass that sets TabLayout's private scrollableTabMinWidth field to 10 by reflection
 * when it is created outside a layout preview. Any exception is logged and printed, and the
 * default minimum is kept.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import timber.log.Timber

class TabLayoutFixWidth @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            applyMinTabWidth()
        }
    }

    fun applyMinTabWidth() {
        try {
            val field = TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            field.isAccessible = true
            field.set(this, 10)
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }
}
