/*
 * Each call swaps in a fresh ThrottleClickListener with its own timer, with a default of 500 ms.
 * In throttleClick the clicked view is the receiver of block.
 */
package com.norvonor.runtime.utils

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 节流点击事件 [ThrottleClickListener]
 */
fun View.setThrottleClickListener(
    interval: Long = 500,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: ((view: View) -> Unit)
) {
    setOnClickListener(ThrottleClickListener(interval, unit, block))
}

/**
 * [setThrottleClickListener] with the clicked view as receiver of [block].
 */
fun View.throttleClick(
    interval: Long = 500,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: View.() -> Unit
) {
    setOnClickListener(ThrottleClickListener(interval, unit, block))
}
