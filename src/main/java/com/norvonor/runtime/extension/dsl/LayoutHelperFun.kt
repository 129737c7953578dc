/*
 * Converts dp values to pixels with the system display metrics and turns string tags into int
 * keys.
 */
package com.norvonor.runtime.extension.dsl

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.abs

/**
 * The result is truncated: 10 dp at density 2.75 is 27.5, returned as 27.
 */
fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().getDisplayMetrics()
    ).toInt()
}

fun Number.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().getDisplayMetrics()
    ).toInt()
}

/**
 * The default tag gives 0; any other tag gives abs of its hashCode.
 */
fun String.getTagHash(): Int {
    var tagHascode = hashCode()
    if (this == defaultTag) {
        tagHascode = 0
    }
    return abs(tagHascode)
}
