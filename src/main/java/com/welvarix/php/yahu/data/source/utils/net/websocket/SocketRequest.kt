/*
 * Defines the outgoing WebSocket message as a mutable data object, where toString turns it into
 * JSON text through Gson, with type, data, expand and v as its keys.
 */
package com.welvarix.php.yahu.data.source.utils.net.websocket

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * WebSocket消息的统一封装
 * <p>
 * 用于将文字消息封装为 json 格式：
 * type：与后端同步的自定义 key
 * data：发出的文本消息
 */
data class SocketRequest @JvmOverloads constructor(

    var type: Int? = null,

    var data: String? = "hello websocket",

    var expand: SocketExpandRequest? = null,

    var v:String? = null

): BaseProguard {
    companion object {
        // 发送给后台的ws消息 键
        //     0退出，1加入，2回复，3广播，4心跳检测，5拉取聊天记录，6上报
        private val TYPE_EXIT       = 0
        private val TYPE_JOIN       = 1
        private val TYPE_REPLY      = 2
        private val TYPE_BROADCAST  = 3
        private val TYPE_HEART_BEAT = 4
        private val TYPE_HISTORY    = 5
        private val TYPE_REPORT     = 6
    }

    /**
     * Gson leaves out null fields by default, so a request built with no arguments prints as
     * {"data":"hello websocket"}. A new Gson is made on every call.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
