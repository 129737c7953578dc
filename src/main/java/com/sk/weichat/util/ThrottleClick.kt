/*
 * Installs a ThrottleClickListener built from interval, unit and block, replacing any earlier
 * click listener on the view.
 */
package com.sk.weichat.util

import com.norvonor.runtime.utils.ThrottleClickListener

import android.view.View
import java.util.concurrent.TimeUnit

// 默认节流间隔 500 毫秒
@JvmOverloads
fun View.throttleClick(
    interval: Long = 500L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (View) -> Unit
) {
    setOnClickListener(ThrottleClickListener(interval, unit, block))
}
