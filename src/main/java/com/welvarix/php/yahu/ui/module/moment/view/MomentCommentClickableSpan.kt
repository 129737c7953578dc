/*
 * Base span for clickable comment text: it keeps the default clickable drawing, then applies the
 * c_ca9c5e color without an underline, while subclasses supply onClick.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

abstract class MomentCommentClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = getColorById(R.color.c_ca9c5e)
        ds.isUnderlineText = false
    }
}
