/*
 * Wraps one keypad label in observable fields for data binding and sets its visibility from that
 * label.
 */
package com.norvonor.sport.ui.pages.bet.keyboard

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.norvonor.runtime.R

class KeyboardItem(num: String) {
    val text: ObservableField<String> = ObservableField<String>()
    /**
     * Holds a color resource id, not a resolved color value.
     */
    val textColor: ObservableInt = ObservableInt(R.color.color_4fafaa)
    val visibility: ObservableField<Int> = ObservableField<Int>(View.VISIBLE)

    init {
        text.set(num)
        // A key labelled "x" is hidden with GONE; every other label stays visible.
        if ("x" == num) {
            visibility.set(View.GONE)
        } else {
            visibility.set(View.VISIBLE)
        }
    }
}
