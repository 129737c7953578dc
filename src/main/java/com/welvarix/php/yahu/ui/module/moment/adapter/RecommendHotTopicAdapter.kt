/*
 * Binds each topic into one row of the hot-topic list, showing its title and its participant count
 * followed by a fixed suffix; no clicks are handled here.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.yahu.R

class RecommendHotTopicAdapter : BaseQuickAdapter<MomentTopicBean, BaseViewHolder>(
    R.layout.item_recommend_hot_topic
) {

    override fun convert(holder: BaseViewHolder, item: MomentTopicBean) {
        holder.setText(R.id.item_topic_title_tv, item.topicTitle)
            .setText(R.id.item_topic_count_tv, "${item.joinUserNumber}人参与")
    }
}
