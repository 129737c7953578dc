/*
 * A text view for balances that replaces its typeface with a font loaded from the app's assets
 * each time one is constructed.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

/**
 * @desc 余额
 */
class BalanceTextView(context: Context, attrs: AttributeSet) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs) {
    init {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/balance.ttf")
        setTypeface(typeface)
    }
}
