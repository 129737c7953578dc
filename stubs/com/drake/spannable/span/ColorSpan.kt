// Stand-in for drake Spannable's ColorSpan (com.drake.spannable.span, not served): a text colour
// span from a colour int, a "#rrggbb" string, or a colour resource.
package com.drake.spannable.span

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

class ColorSpan(color: Int) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
    constructor(context: Context, colorRes: Int) : this(ContextCompat.getColor(context, colorRes))
}
