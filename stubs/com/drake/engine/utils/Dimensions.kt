// Stand-in for Engine's size helpers (com.drake.engine.utils, not served by any registry): dp and
// sp values to pixels, under the names the app calls: `dp` and `a` (property or function) for dp,
// `b` (property, or function of the value) for sp. Uses the system display metrics.
package com.drake.engine.utils

import android.content.res.Resources
import android.util.TypedValue

private fun toPx(unit: Int, value: Int): Int =
    TypedValue.applyDimension(unit, value.toFloat(), Resources.getSystem().displayMetrics).let {
        if (it >= 0) (it + 0.5f).toInt() else (it - 0.5f).toInt()
    }

/** This many dp, in px. */
val Int.dp: Int get() = toPx(TypedValue.COMPLEX_UNIT_DIP, this)

/** This many dp, in px. */
val Int.a: Int get() = toPx(TypedValue.COMPLEX_UNIT_DIP, this)

/** This many dp, in px. */
fun Int.a(): Int = toPx(TypedValue.COMPLEX_UNIT_DIP, this)

/** This many sp, in px. */
val Int.b: Int get() = toPx(TypedValue.COMPLEX_UNIT_SP, this)

/** [value] sp, in px. */
fun b(value: Int): Int = toPx(TypedValue.COMPLEX_UNIT_SP, value)
