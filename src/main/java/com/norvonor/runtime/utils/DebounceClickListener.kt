/*
 * Runs block on a click only when more than interval, converted to milliseconds, has passed since
 * the last click it ran. Clicks in between are dropped, not delayed.
 */
package com.norvonor.runtime.utils

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 防抖点击事件
 */
class DebounceClickListener(
    private val interval: Long,
    private val unit: TimeUnit,
    var block: ((view: View) -> Unit)
) :
    View.OnClickListener {
    /**
     * Starts at zero, so the first click passes the check.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime > unit.toMillis(interval)) {
            this.lastClickTime = nowTime
            this.block(v)
        }
    }
}
