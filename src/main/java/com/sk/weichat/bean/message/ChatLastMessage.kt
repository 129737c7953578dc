/*
 * Gson-mapped record of a chat's last message, with JSON _id mapped to id; getFromUserId derives
 * the sender id from the from field.
 */
package com.sk.weichat.bean.message

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

/**
 * 最后一条消息
 */
data class ChatLastMessage(
    @SerializedName("_id")
    val id: String? = null,

    val type: Int,

    val messageId: String,

    val timeSend: Long = 0,

    var content: String?,

    val userId: String,

    val jid: String,

    val isRoom: Int,

    var isEncrypt: Boolean,

    val from: String,

    val to: String,

    val fromUserName: String,

    val toUserName: String? = null
) {
    /**
     * Declared outside the constructor, so it always starts at 1 and is left out of equals,
     * hashCode and copy.
     */
    var encryptType: Int = 1

    /**
     * 获取发送者id，from 中含 server 时取 userId，否则取 from 中 "/" 之前的部分
     */
    fun getFromUserId(): String? {
        // Non-room messages with a toUserName take from's prefix even when from contains server.
        if (isRoom != 1 && !TextUtils.isEmpty(toUserName)) {
            return from.split("/".toRegex())[0]
        }
        // For example, from "123/android" yields "123"; a from containing server yields userId.
        return if (from.contains("server")) {
            userId
        } else {
            from.split("/".toRegex())[0]
        }
    }
}
