/*
 * Renders live-page chat messages from the socket, one styled line per message, with the sender's
 * name in a highlight colour. The message type and the expand fields decide which of three layouts
 * the line takes.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.utils.net.websocket.SocketData
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

class MomentPageBarrageAdapter :
    BaseQuickAdapter<SocketData, BaseViewHolder>(R.layout.item_moment_live_page_barrage) {
    override fun convert(holder: BaseViewHolder, item: SocketData) {
        holder.setText(
            R.id.item_barrage_page_tv, if (item.type == 0) {
                SpanUtils().append(item.userName)
                    .setForegroundColor(getColorById(R.color.color_5d94e8))
                    .append(item.data.toString())
                    .create()
            } else {
//                这里添加判断是不是给自己的消息 还是 自己发的消息
                if (item.expand.is_tome != null && item.expand.is_self != null) {
                    // When both is_tome and is_self are set, the line reads "sender 回复
                    // recipient：text", with both names coloured.
                    SpanUtils().append(item.userName)
                        .setForegroundColor(getColorById(R.color.color_5d94e8))
                        .append(" 回复 ")
                        .append("${item.expand.to_user_name}")
                        .setForegroundColor(getColorById(R.color.color_5d94e8))
                        .append("：${item.data}")
                        .create()
                } else {
                    // Otherwise the line falls back to "sender：text", with only the sender
                    // coloured.
                    SpanUtils().append(item.userName)
                        .setForegroundColor(getColorById(R.color.color_5d94e8))
                        .append("：${item.data}")
                        .create()
                }

            }
        )
    }
}
