/*
 * One page of message records with paging counters current, pages, size and total; records may be
 * null.
 */
package com.welvarix.php.yahu.data.source.utils.net.websocket

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class SocketListBean(
    val current: Int,
    val hitCount: Boolean,
    val optimizeCountSql: Boolean,
    val orders: Any?,
    val pages: Int,
    val records: List<MsgRecordBean>?,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) : BaseProguard {
    /**
     * Returns Gson JSON with each MsgRecordBean nested; a null orders or records field is omitted.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
