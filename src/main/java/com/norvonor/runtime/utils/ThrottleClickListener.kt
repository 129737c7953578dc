/*
 * Runs block only when more than interval has passed since the last accepted click. With 500 ms,
 * clicks at 1000, 1300 and 1600 run, skip and run.
 */
package com.norvonor.runtime.utils

import android.view.View
import java.util.concurrent.TimeUnit

/**
 *
 * @description 节流点击事件
 */
class ThrottleClickListener(
    private val interval: Long,
    private val unit: TimeUnit,
    var block: ((view: View) -> Unit)
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime > unit.toMillis(interval)) {
            this.lastClickTime = nowTime
            this.block(v)
        }
    }
}
