/*
 * Shows each selectable topic as a row with only its title.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.yahu.R

class MomentSelectTopicAdapter : BaseQuickAdapter<MomentTopicBean, BaseViewHolder>(R.layout.moment_item_topic_select) {
    override fun convert(holder: BaseViewHolder, item: MomentTopicBean) {
        holder.setText(R.id.item_title_tv,item.topicTitle)
    }
}
