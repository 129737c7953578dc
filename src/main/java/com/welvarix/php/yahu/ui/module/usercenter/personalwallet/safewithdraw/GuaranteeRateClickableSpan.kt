/*
 * Clickable span that opens a browser page titled with the query_receipt_course string when
 * tapped, and draws its text in the color_c8a96f resource. The TextView supplies the context for
 * the launch, while the fragment supplies only the title string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R

class GuaranteeRateClickableSpan(
    private val textView: TextView,
    private val fragment: WithdrawalFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The URL is rebuilt on every click from the apiDomain returned by
        // GlobalCache.getInstance().getApiDomain() plus a fixed path.
        BrowserUtils.openByFlag(
            textView.context,
            false,
            GlobalCache.getInstance().getApiDomain() + "Ecommerce/moblie.jsp",
            fragment.getString(R.string.query_receipt_course)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call keeps the default link styling, such as the underline; only the color is
        // overridden afterwards.
        super.updateDrawState(ds)
        ds.color = getColorRes(R.color.color_c8a96f)
    }
}
