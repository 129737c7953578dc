/*
 * Sends a message-list UI update broadcast on the main thread, optionally only when two snapshot
 * strings differ; two null snapshots count as equal.
 */
package com.sk.weichat.util

import android.os.Handler
import android.os.Looper
import com.sk.weichat.broadcast.MsgBroadcast

object ChatHomeRefreshNotifier {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 仅在会话列表相关快照发生变化，或存在需强制刷新的变更（如通讯录关系变更、好友行变化）时发出通知。
     */
    @JvmStatic
    fun postIfChatListNeedsRefresh(
        beforeSnapshot: String?,
        afterSnapshot: String?,
        relationshipOrFriendRowChanged: Boolean
    ) {
        // A true flag forces the broadcast even when both snapshots match.
        if (beforeSnapshot == afterSnapshot && !relationshipOrFriendRowChanged) {
            return
        }
        postMsgListUiUpdate()
    }

    /** 仅在会话快照发生变化时发出通知 */
    @JvmStatic
    fun postIfSnapshotChanged(before: String?, after: String?) {
        if (before == after) {
            return
        }
        postMsgListUiUpdate()
    }

    @JvmStatic
    fun postMsgListUiUpdate() {
        val intent = {
            try {
                // Any exception here, including an uninitialized context from getContext, is
                // swallowed and the broadcast is skipped.
                MsgBroadcast.broadcastMsgUiUpdate(com.sk.weichat.util.AppUtils.getContext())
            } catch (e: Exception) {
            }
        }
        // On the main thread the broadcast runs inline; otherwise it is queued to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            intent()
            return
        }
        mainHandler.post {
            intent()
        }
    }
}
