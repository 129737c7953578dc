/*
 * Converts dp to pixels by system density, truncating the fraction.
 */
package com.norvonor.runtime.utils

import android.content.res.Resources

fun Number.dpToPx(): Int =
    (toFloat() * Resources.getSystem().displayMetrics.density).toInt()
