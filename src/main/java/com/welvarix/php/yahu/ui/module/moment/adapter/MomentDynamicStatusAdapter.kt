/*
 * Turns a user's published moments into one-line notices with load-more paging. The constructor
 * flag checkStatusMode chooses, for the whole list, whether each notice reports the review result
 * or that the post was featured.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.yahu.R

class MomentDynamicStatusAdapter(private val checkStatusMode: Boolean) :
    BaseQuickAdapter<MomentDynamicModel, BaseViewHolder>(R.layout.moment_item_dynamic_status), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MomentDynamicModel) {
        // Keeps at most the first 10 characters of contentText, so a 15-character text is cut to
        // 10. Null or empty text is passed through unchanged.
        val contentTitle = if (item.contentText.isNullOrEmpty()) item.contentText else if (item.contentText?.length!! > 10) item.contentText?.substring(0, 10) else item.contentText
        // A checkStatus of "0" reads as passed and "1" as not passed. Any other value, null
        // included, reads as still under review.
        if (checkStatusMode) {
            holder.setText(
                R.id.item_title_tv,
                "您发布的《$contentTitle》审核" + if (item.checkStatus == "0") "通过" else if (item.checkStatus == "1") "未通过" else "中"
            )
        } else {
            holder.setText(R.id.item_title_tv, "您发布的《$contentTitle》被加精")
        }
        holder.setText(R.id.item_time_tv,item.publishTime)
    }
}
