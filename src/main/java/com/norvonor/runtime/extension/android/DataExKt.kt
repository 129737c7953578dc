/*
 * Converts dp to pixels with the application context's density, rounding half up: 16 dp at density
 * 2.75 gives 44.5, which truncates to 44.
 */
package com.norvonor.runtime.extension.android

import android.util.DisplayMetrics
import com.welvarix.sport.sdk.core.App

val displayMetrics: DisplayMetrics
    get() = App.context.resources.displayMetrics

fun Int.dpToPx() = (this * displayMetrics.density + 0.5f).toInt()
