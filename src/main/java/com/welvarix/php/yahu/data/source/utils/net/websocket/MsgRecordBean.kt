/*
 * Immutable record of one message, holding sender, room, string timestamps, a type code and a
 * SocketExpandResponse with target-user details.
 */
package com.welvarix.php.yahu.data.source.utils.net.websocket

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class MsgRecordBean(
    val content: String,
    val createTime: String,//创建时间
    val expand: SocketExpandResponse,
    val msgId: Long,//消息id
    val product: String,
    val room: String,
    val sendTime: String,
    val type: Int,
    val userId: String,//用户id
    val userName: String//用户昵称
) : BaseProguard {
    /**
     * Builds a new Gson on each call and returns the whole object as JSON, with expand nested.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
