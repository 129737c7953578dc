package com.sk.weichat.broadcast;

import android.content.Context;
import android.content.Intent;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.util.BroadcastSendCompat;

/**
 * The chat SDK's in-app broadcasts about messages and rooms: the chat list, unread counts, read
 * receipts and room changes. Each goes to this app only (BroadcastSendCompat).
 */
public final class MsgBroadcast {
    private static final String PREFIX = "com.bradetix.mtchat.action.";
    /** The chat list reloads (ChatHomeFragment). */
    public static final String ACTION_MSG_UI_UPDATE = PREFIX + "msg_ui_update";
    /** One conversation changed: extra "userId". */
    public static final String ACTION_MSG_UI_UPDATE_SINGLE = PREFIX + "msg_ui_update_single";
    /** The unread count changes: extras "operation" (0 add, 1 subtract, 2 reset) and "count". */
    public static final String ACTION_MSG_NUM_UPDATE = PREFIX + "msg_num_update";
    public static final String ACTION_MSG_NUM_RESET = PREFIX + "msg_num_reset";
    /** Members read a message: extra "packetId". */
    public static final String ACTION_MSG_READ_UPDATE = PREFIX + "msg_read_update";
    /** A room changed: extra "roomJid". */
    public static final String ACTION_MSG_ROOM_UPDATE = PREFIX + "msg_room_update";
    /** A room's state must be asked from the server again: extras "roomJid", "status". */
    public static final String ACTION_MSG_ROOM_UPDATE_GET_ROOM_STATUS = PREFIX + "msg_room_update_get_room_status";
    /** Joining by invitation needs (1) or no longer needs (0) approval: extra "isInvite". */
    public static final String ACTION_MSG_ROOM_UPDATE_INVITE = PREFIX + "msg_room_update_invite";
    /** A member's role changed in a room: extra "roomJid". */
    public static final String ACTION_MSG_ROLE_CHANGED = PREFIX + "msg_role_changed";
    /** A friend's relation changed: extras "userId", "type", "content". */
    public static final String ACTION_FRIEND_STATUS_UPDATE = PREFIX + "friend_status_update";
    /** Another device of the account logged in or out: extras "resource", "isOnline". */
    public static final String ACTION_LOGIN_STATUS = PREFIX + "login_status";
    /** A room notice: extras "roomJid", "notice". */
    public static final String ACTION_NEW_NOTICE = PREFIX + "new_notice";
    /** A red packet was received: extra "event". */
    public static final String ACTION_RED_RECEIVED = PREFIX + "red_received";
    /** A tagged notification (e.g. "Speaker_Earpiece", "Interrupt_Call"): extra "tag". */
    public static final String ACTION_NOTIFY_BY_TAG = PREFIX + "notify_by_tag";
    /** A secure-chat event: extras "type", "message". */
    public static final String ACTION_SECURE_NOTIFY = PREFIX + "secure_notify";

    private MsgBroadcast() {
    }

    private static void send(Context context, Intent intent) {
        BroadcastSendCompat.sendSameAppImplicit(context, intent);
    }

    public static void broadcastMsgUiUpdate(Context context) {
        send(context, new Intent(ACTION_MSG_UI_UPDATE));
    }

    public static void broadcastMsgUiUpdateSingle(Context context, String userId) {
        send(context, new Intent(ACTION_MSG_UI_UPDATE_SINGLE).putExtra("userId", userId));
    }

    /** add: the count goes up by count, else down by it. */
    public static void broadcastMsgNumUpdate(Context context, boolean add, int count) {
        send(context, new Intent(ACTION_MSG_NUM_UPDATE).putExtra("operation", add ? 0 : 1).putExtra("count", count));
    }

    public static void broadcastMsgNumReset(Context context) {
        send(context, new Intent(ACTION_MSG_NUM_RESET));
    }

    public static void broadcastMsgReadUpdate(Context context, String packetId) {
        send(context, new Intent(ACTION_MSG_READ_UPDATE).putExtra("packetId", packetId));
    }

    public static void broadcastMsgRoomUpdate(Context context, String roomJid) {
        send(context, new Intent(ACTION_MSG_ROOM_UPDATE).putExtra("roomJid", roomJid));
    }

    public static void broadcastMsgRoomUpdateGetRoomStatus(Context context, String roomJid) {
        broadcastMsgRoomUpdateGetRoomStatus(context, roomJid, 0);
    }

    public static void broadcastMsgRoomUpdateGetRoomStatus(Context context, String roomJid, int status) {
        send(context, new Intent(ACTION_MSG_ROOM_UPDATE_GET_ROOM_STATUS).putExtra("roomJid", roomJid).putExtra("status", status));
    }

    public static void broadcastMsgRoomUpdateInvite(Context context, int isInvite) {
        send(context, new Intent(ACTION_MSG_ROOM_UPDATE_INVITE).putExtra("isInvite", isInvite));
    }

    public static void broadcastMsgRoleChanged(Context context, String roomJid) {
        send(context, new Intent(ACTION_MSG_ROLE_CHANGED).putExtra("roomJid", roomJid));
    }

    public static void broadcastFriendStatusUpdate(Context context, String userId, int type, String content) {
        send(context, new Intent(ACTION_FRIEND_STATUS_UPDATE).putExtra("userId", userId)
                .putExtra("type", type).putExtra("content", content));
    }

    public static void broadcastLoginStatusEvent(Context context, String resource, boolean isOnline) {
        send(context, new Intent(ACTION_LOGIN_STATUS).putExtra("resource", resource).putExtra("isOnline", isOnline));
    }

    public static void broadcastNewNoticeEvent(Context context, String roomJid, String notice) {
        send(context, new Intent(ACTION_NEW_NOTICE).putExtra("roomJid", roomJid).putExtra("notice", notice));
    }

    public static void broadcastRedReceivedEvent(Context context, java.io.Serializable event) {
        send(context, new Intent(ACTION_RED_RECEIVED).putExtra("event", event));
    }

    public static void broadcastNotifyByTagEvent(Context context, String tag) {
        send(context, new Intent(ACTION_NOTIFY_BY_TAG).putExtra("tag", tag));
    }

    public static void broadcastSecureNotifyEvent(Context context, int type, ChatMessage message) {
        send(context, new Intent(ACTION_SECURE_NOTIFY).putExtra("type", type).putExtra("message", message));
    }
}
