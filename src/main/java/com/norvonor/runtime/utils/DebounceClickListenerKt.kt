/*
 * Both extensions replace the view's click listener with a new DebounceClickListener, with a
 * default of 500 ms. debounceClick's receiver lambda fits the (View) -> Unit parameter, so the
 * clicked view becomes this.
 */
package com.norvonor.runtime.utils

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 防抖点击事件
 */
fun View.setDebounceClickListener(
    interval: Long = 500,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: ((view: View) -> Unit)
) {
    setOnClickListener(DebounceClickListener(interval, unit, block))
}

/**
 * [setDebounceClickListener] with the clicked view as receiver of [block].
 */
fun View.debounceClick(
    interval: Long = 500,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: View.() -> Unit
) {
    setOnClickListener(DebounceClickListener(interval, unit, block))
}
