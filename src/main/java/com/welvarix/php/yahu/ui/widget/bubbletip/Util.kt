package com.welvarix.php.yahu.ui.widget.bubbletip

import android.content.Context
import kotlin.math.roundToInt

object Util {
    /** [dp] in pixels of [context]'s display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
