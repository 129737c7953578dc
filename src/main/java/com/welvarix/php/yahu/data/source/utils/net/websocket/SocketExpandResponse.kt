/*
 * Nullable extra details attached to socket messages and records: two flags, an integer, and the
 * target user's id and name.
 */
package com.welvarix.php.yahu.data.source.utils.net.websocket

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class SocketExpandResponse(
    val is_tome: Boolean?,
    val is_self: Boolean?,
    val user_data: Int?,
    val to_user_id: String?,//发消息对象id
    val to_user_name: String?//发消息对象名称
): BaseProguard, Serializable{
    /**
     * Serialized to JSON by Gson, which drops null fields by default.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
