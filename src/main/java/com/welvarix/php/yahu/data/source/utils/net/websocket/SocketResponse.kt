/*
 * Holds one reply from the WebSocket server with its data left untyped. toString writes the reply
 * back out as JSON.
 */
package com.welvarix.php.yahu.data.source.utils.net.websocket

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * WebSocket 服务端返回的消息
 */
data class SocketResponse(
    val code: Int,
    val data: Any?,
    val msg: String,
    val success: Boolean,
    val v: String
): BaseProguard {
    /**
     * Because data is Any?, Gson writes it from whatever runtime value it holds.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
