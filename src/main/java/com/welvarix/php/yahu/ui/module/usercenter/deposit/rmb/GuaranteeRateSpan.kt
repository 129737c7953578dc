/*
 * Clickable span that opens the receipt-query tutorial page. The page address is the cached API
 * domain plus a fixed path, and the page title comes from the query_receipt_course string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R

/**
 * 点击打开查询回执教程页面
 */
internal class GuaranteeRateSpan(
    private val view: TextView,
    private val fragment: RmbFragment,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        BrowserUtils.openByFlag(view.context, false, GlobalCache.instance.getApiDomain() + "Ecommerce/moblie.jsp", fragment.getString(R.string.query_receipt_course))
    }

    override fun updateDrawState(ds: TextPaint) {
        // Only the color is set; super is not called, so ClickableSpan's default underline is not
        // drawn.
        ds.color = getColorRes(R.color.color_c8a96f)
    }
}
