/*
 * Carries a socket message's header: id, sender, receiver, offline flag and chat type. clone gives
 * a shallow copy, and toString writes it as JSON, where isOffline appears under the name
 * "offline".
 */
package com.sk.weichat.socket.msg

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

class MessageHead : Cloneable {

    @JvmField
    var messageId: String? = null
    @JvmField
    var from: String? = null
    @JvmField
    var to: String? = null
    @JvmField
    @SerializedName("offline")
    var isOffline: Boolean = false
    @JvmField
    var chatType: Byte = 0

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
