/*
 * Mutable socket payload holding nullable data text, time, type, sender and expand details; it is
 * also Serializable.
 */
package com.welvarix.php.yahu.data.source.utils.net.websocket

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class SocketData(var data: String?, var time: String, var type: Int, var userId: String, var userName: String, var expand: SocketExpandResponse): BaseProguard, Serializable {
    /**
     * Returns JSON from a fresh Gson; a null data field is left out under Gson's default settings.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
