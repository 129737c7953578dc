/*
 * While disableClicks is true, any call to selectTab(Tab) returns without selecting, so the
 * current tab stays selected. Setting it back to false restores normal selection.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * 可以设置是否响应点击
 */
class DisableClicksTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    var disableClicks = false

    override fun selectTab(tab: Tab?) {
        if (disableClicks) {
            return
        }
        super.selectTab(tab)
    }
}
