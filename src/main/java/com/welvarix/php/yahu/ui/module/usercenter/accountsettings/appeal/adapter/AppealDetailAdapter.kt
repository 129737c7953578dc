/*
 * Renders one row of an appeal progress timeline. The latest entry shows a clock icon and a light
 * highlight colour; older entries show an oval and grey text, and the oldest hides its connecting
 * line. The description is either plain text or a three-part span with a yellow
 * contact-customer-service phrase in the middle. Taps on the description are reported through the
 * adapter's child-click listener.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressDetailModel
import com.welvarix.yahu.R

class AppealDetailAdapter : BaseQuickAdapter<AppealProgressDetailModel, BaseViewHolder>(R.layout.appeal_progress_detail_rv_item), LoadMoreModule {

    init {
        // Registers the description view so the host's item-child-click listener fires when it is
        // tapped, including on the contact-customer-service phrase.
        addChildClickViewIds(R.id.appeal_progress_detail_desc_tv)
    }

    override fun convert(holder: BaseViewHolder, item: AppealProgressDetailModel) {
        // Exactly one of the clock and the oval is shown, because both are driven by isLatest with
        // opposite sense. The line uses setVisible, which keeps its space when hidden on the
        // oldest entry.
        holder.setGone(R.id.appeal_progress_detail_clock_iv, !item.isLatest)
            .setGone(R.id.appeal_progress_detail_oval_v, item.isLatest)
            .setVisible(R.id.appeal_progress_detail_line_v, !item.isOldest)
            .setText(R.id.appeal_progress_detail_date_tv, item.date).setTextColor(
                R.id.appeal_progress_detail_date_tv, if (item.isLatest) ContextCompat.getColor(context, R.color.color_e1e9ff) else ContextCompat.getColor(context, R.color.c_a4a9b6)
            )
        val descTv = holder.getView<TextView>(R.id.appeal_progress_detail_desc_tv)
        // A null before or after text becomes an empty string, so the span can contain only the
        // middle phrase.
        if (item.isContactCustomerService) {
            val spanUtils = SpanUtils().append(item.beforeContactCustomerServiceTxt ?: "")
                .setForegroundColor(
                    if (item.isLatest) ContextCompat.getColor(
                        context, R.color.color_e1e9ff
                    ) else ContextCompat.getColor(context, R.color.c_a4a9b6)
                ).append(context.getString(R.string.contact_customer_service))
                .setForegroundColor(ContextCompat.getColor(context, R.color.common_yellow))
                .append(item.afterContactCustomerServiceTxt ?: "").setForegroundColor(
                    if (item.isLatest) ContextCompat.getColor(
                        context, R.color.color_e1e9ff
                    ) else ContextCompat.getColor(context, R.color.c_a4a9b6)
                )
            descTv.text = spanUtils.create()
        } else {
            // Both colour and text are set here because recycled holders may still carry values
            // from another item.
            descTv.text = item.desc
            descTv.setTextColor(
                if (item.isLatest) ContextCompat.getColor(context, R.color.color_e1e9ff) else ContextCompat.getColor(
                    context, R.color.c_a4a9b6
                )
            )
        }
    }
}
