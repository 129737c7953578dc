/*
 * Holds the same reply shape with data typed as T. The out variance lets a response of a subtype
 * be used where one of its supertype is expected.
 */
package com.welvarix.php.yahu.data.source.utils.net.websocket

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * WebSocket 服务端返回的消息，data 为泛型
 */
data class WebSocketResponse<out T>(
        val code: Int,
        val data: T,
        val msg: String,
        val success: Boolean,
        val v: String
): BaseProguard {
    /**
     * T is erased here, so Gson writes data from its runtime value.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
