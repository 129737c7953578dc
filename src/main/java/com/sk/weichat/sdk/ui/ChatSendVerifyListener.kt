/*
 * Checks text typed into a verify dialog, sends it as a type-1 chat message to a friend or group,
 * and updates that conversation's row in the fragment's list. send() runs a series of guard checks
 * that each show a toast and return. It then builds a ChatMessage, saves it through ChatMessageDao
 * and hands it to CoreManager as a group or private message. Last, it rewrites the matching
 * adapter row's type, preview and time in place. The current user comes from UserStorage, and
 * per-conversation flags come from PreferenceUtils with the fragment as context.
 */
package com.sk.weichat.sdk.ui

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.sk.weichat.bean.Friend
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.db.dao.ChatMessageDao
import com.sk.weichat.db.dao.RoomMemberDao
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.ui.base.CoreManager
import com.sk.weichat.util.PreferenceUtils
import com.sk.weichat.util.TimeUtils
import com.sk.weichat.view.VerifyDialog
import com.bradetix.mtchat.R
import java.util.UUID

/**
 * One instance serves one conversation; the fragment supplies the context for preferences and
 * strings and owns the adapter whose row is updated after sending.
 */
class ChatSendVerifyListener(private val friend: Friend,
                             private val fragment: ChatHomeFragment) : VerifyDialog.VerifyClickListener {
    override fun send(text: String) {
        val trim = text.trim()
        if (trim.isEmpty()) {
            ToastUtils.showShort(R.string.tip_replay_empty)
            return
        }
        if (!CoreManager.getInstance().isLogin()) {
            ToastUtils.showShort(R.string.tip_xmpp_offline)
            return
        }
        // Any non-zero roomFlag counts as a group for these checks: groupStatus 1, 2 and 3 each
        // stop the send with their own toast, and other values pass on.
        if (friend.roomFlag != 0) {
            when (friend.groupStatus) {
                1 -> {
                    ToastUtils.showShort(R.string.tip_been_kick)
                    return
                }
                2 -> {
                    ToastUtils.showShort(R.string.tip_disbanded)
                    return
                }
                3 -> {
                    ToastUtils.showShort(R.string.tip_group_disable_by_service)
                    return
                }
            }

            // The current user's own member record in this room, looked up by room id and own user
            // id; it is null when no local record exists.
            val mucRoomMember = RoomMemberDao.getInstance().getSingleRoomMember(friend.roomId, UserStorage.storage.userId)
            // A whole-group mute flag kept in preferences per group id, default false.
            val blackStatus = PreferenceUtils.getBoolean(fragment.context, "group_all_shut_up" + friend.userId, false)
            // Role 3 members, and users with no local member record, are blocked while
            // roomTalkTime in seconds is still ahead of now (e.g. 1000 against a now of 900) or
            // while the group mute flag is set; other roles skip both checks.
            if (mucRoomMember != null && mucRoomMember.role == 3) {
                if (friend.roomTalkTime > (System.currentTimeMillis() / 1000)) {
                    ToastUtils.showShort(R.string.has_been_banned)
                    return
                }

                if (blackStatus) {
                    ToastUtils.showShort(R.string.has_been_banned)
                    return
                }
            } else if (mucRoomMember == null) {
                if (friend.roomTalkTime > (System.currentTimeMillis() / 1000)) {
                    ToastUtils.showShort(R.string.has_been_banned)
                    return
                }

                if (blackStatus) {
                    ToastUtils.showShort(R.string.has_been_banned)
                    return
                }
            }
            // Role 4 may not send at all and gets the hint_invisible toast.
            if (mucRoomMember != null && mucRoomMember.role == 4) {
                ToastUtils.showShort(R.string.hint_invisible)
                return
            }
        }
        val chatMessage = ChatMessage()
        chatMessage.type = 1
        chatMessage.fromUserId = UserStorage.storage.userId
        val user = UserStorage.storage.user
        chatMessage.fromUserName = user?.nickName
        // fromId is only set for non-group messages and depends on the multipleDevices privacy
        // flag.
        if (friend.roomFlag != 1) {
            val privacySetting = UserStorage.storage.privacySetting
            chatMessage.fromId = if (privacySetting != null && privacySetting.multipleDevices == 1) "android" else "youjob"
        }
        if (friend.roomFlag == 1) {
            if (friend.isLostChatKeyGroup == 1) {
//                            当前密钥已发生了遗失的群不支持发消息
                ToastUtils.showShort(fragment.getString(R.string.is_lost_key_cannot_support_send_msg, friend.nickName))
                return
            }
            chatMessage.toUserId = friend.userId
            // chatRecordTimeOut counts days: -1 or 0 gives deleteTime -1; otherwise it is the
            // current time divided by 1000 plus days times 86400, so 7 days from 1,700,000,000
            // gives 1,700,604,800.
            chatMessage.deleteTime =
                    if (friend.chatRecordTimeOut.toInt() == -1 || friend.chatRecordTimeOut.toInt() == 0)
                        -1
                    else TimeUtils.sk_time_current_time() / 1000 + friend.chatRecordTimeOut.toLong() * 24 * 60L * 60L
        } else {
            // When isDevice is 1, the message is addressed to the user's own id and deleteTime is
            // left unset.
            if (friend.isDevice == 1) {
                chatMessage.toUserId = UserStorage.storage.userId
            } else {
                chatMessage.toUserId = friend.userId
                chatMessage.deleteTime =
                        if (friend.chatRecordTimeOut.toInt() == -1 || friend.chatRecordTimeOut.toInt() == 0)
                            -1
                        else TimeUtils.sk_time_current_time() / 1000 + friend.chatRecordTimeOut.toLong() * 24 * 60L * 60L
            }
        }
        // 32 hex characters: the random UUID with its dashes removed.
        chatMessage.packetId = UUID.randomUUID().toString().replace("-", "")
        chatMessage.isGroup = friend.roomFlag != 0
        chatMessage.content = trim
        // An expiry flag kept in preferences under a key built from the friend id and own user id,
        // default 0.
        chatMessage.setIsExpired(
                PreferenceUtils.getInt(fragment.context, "message_read_fire" + friend.userId + UserStorage.storage.userId, 0))
        chatMessage.setReSendCount(ChatMessageDao.fillResendCount(chatMessage.type))
        chatMessage.timeSend = TimeUtils.sk_time_current_time()
        // The message is stored locally before it goes to CoreManager, so it is in the
        // conversation's history whichever send path runs below.
        ChatMessageDao.getInstance().saveNewSingleChatMessage(chatMessage.fromUserId, friend.userId, chatMessage)

        // Takes the first list row whose userId equals the friend's id.
        val datas = fragment.mAdapter.data
        val first = CollectionUtils.find(datas) {
            it.userId == friend.userId
        }
        // With no row for this conversation in the list, the message is sent and no row is updated.
        if (first == null) {
            if (friend.roomFlag == 1) {
                CoreManager.getInstance().sendMucChatMessage(chatMessage.toUserId, chatMessage)
            } else {
                CoreManager.getInstance().sendChatMessage(chatMessage.toUserId, chatMessage)
            }
            return
        }
        // The row's fields are changed in place before clearMessageNum and
        // findAndUpdateFriendItem, so the refresh shows the new preview and time.
        first.type = 1
        if (friend.roomFlag == 1) {
            CoreManager.getInstance().sendMucChatMessage(chatMessage.toUserId, chatMessage)
            // Group previews carry the sender's nickname, as in "nick : hi".
            first.content = chatMessage.fromUserName + " : " + chatMessage.content
        } else {
            CoreManager.getInstance().sendChatMessage(chatMessage.toUserId, chatMessage)
            first.content = chatMessage.content
        }
        first.timeSend = chatMessage.timeSend
        fragment.clearMessageNum(first)
        fragment.mAdapter.findAndUpdateFriendItem(first)
    }

    /**
     * Dismissing the dialog needs no action.
     */
    override fun cancel() {

    }

}
