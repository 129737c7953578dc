package com.sk.weichat.ui.message;

import android.content.Intent;
import android.text.TextUtils;

import com.sk.weichat.bean.SyncBean;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.broadcast.MucGroupUpdateUtil;
import com.sk.weichat.helper.LoginRegisterHelper;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.BroadcastSendCompat;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.PreferenceUtils;
import com.sk.weichat.xmpp.CoreService;

/**
 * Changes the user made on another device (multi-device sync messages 800-802 and 811, and the
 * offline operations fetched after a reconnect), and the persisted marks of the rooms the user
 * was kicked from.
 */
public final class HandleSyncMoreLogin {
    private static final String TAG = "HandleSyncMoreLogin";
    public static final String ACTION_SYNC_SELF_DATA = "com.bradetix.mtchatsync_self_data";
    private static final String KEY_KICK = "group_kick_tombstone";

    private HandleSyncMoreLogin() {
    }

    /** 800: the user's own data changed; 801: a friend; 802 and 811: a room. */
    public static void distributionChatMessage(ChatMessage chatMessage, CoreService service, boolean isDelay) {
        LogUtils.d(TAG, "sync " + chatMessage.getType() + " " + chatMessage.getObjectId() + (isDelay ? " (offline)" : ""));
        switch (chatMessage.getType()) {
            case 800:
                LoginRegisterHelper.prepareUser(null);
                BroadcastSendCompat.sendSameAppImplicit(AppUtils.getContext(), new Intent(ACTION_SYNC_SELF_DATA));
                break;
            case 801:
                MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());
                break;
            default:
                MucGroupUpdateUtil.broadcastUpdateUi(AppUtils.getContext());
                MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());
                break;
        }
    }

    /** An operation made while offline is handled as the sync message of its type. */
    public static void distributionService(SyncBean syncBean, CoreService service) {
        ChatMessage message = new ChatMessage();
        message.setType(syncBean.getType());
        message.setObjectId(syncBean.getObjectId());
        distributionChatMessage(message, service, true);
    }

    private static String kickKey(String ownerId, String roomJid) {
        return KEY_KICK + ownerId + roomJid;
    }

    /** Whether the user was kicked from the room, known by its jid or its id. */
    public static boolean isGroupKickTombstone(String ownerId, String roomId, String roomJid) {
        return (!TextUtils.isEmpty(roomJid) && PreferenceUtils.getBoolean(AppUtils.getContext(), kickKey(ownerId, roomJid), false))
                || (!TextUtils.isEmpty(roomId) && PreferenceUtils.getBoolean(AppUtils.getContext(), kickKey(ownerId, roomId), false));
    }

    /** Sets (kicked) or clears the mark of a room, under its jid and, when given, its id. */
    public static void markGroupKickTombstone(String ownerId, String roomId, String roomJid, boolean kicked) {
        if (!TextUtils.isEmpty(roomJid)) {
            PreferenceUtils.putBoolean(AppUtils.getContext(), kickKey(ownerId, roomJid), kicked);
        }
        if (!TextUtils.isEmpty(roomId)) {
            PreferenceUtils.putBoolean(AppUtils.getContext(), kickKey(ownerId, roomId), kicked);
        }
    }

    public static void markGroupKickTombstone(String ownerId, String roomJid, boolean kicked) {
        markGroupKickTombstone(ownerId, null, roomJid, kicked);
    }
}
