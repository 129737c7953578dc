/*
 * Binds each barrage model into a single text row of the given item layout.
 */
package com.welvarix.php.yahu.ui.widget.videoplayer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.moment.model.MomentBarrageModel
import com.welvarix.yahu.R

/**
 * description :弹幕适配器
 */
class BarrageRvAdapter :
    BaseQuickAdapter<MomentBarrageModel, BaseViewHolder>(R.layout.item_moment_live_player_barrage) {
    override fun convert(helper: BaseViewHolder, item: MomentBarrageModel) {
        // Each row shows the sender name, then a full-width colon, then the message text.
        helper.setText(R.id.item_barrage_detail_tv, "${item.userName}：${item.sentContent}")
    }
}
