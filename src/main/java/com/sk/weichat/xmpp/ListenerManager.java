package com.sk.weichat.xmpp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.util.AppUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the IM service's events to the open chat screens: new messages, send states, and changes
 * of rooms and members. Listeners are called on the main thread.
 */
public class ListenerManager {
    /** What a chat screen is told; each method does nothing unless overridden. */
    public interface ChatListener {
        /** @return whether this screen showed the message to the user */
        default boolean onNewMessage(String fromUserId, ChatMessage message, boolean isGroupMsg) {
            return false;
        }

        default void onMessageSendStateChange(int messageState, String packetId) {
        }

        /** A member's name (or, with "ROOMNAMECHANGE", the room's name) changed. */
        default void onNickNameChange(String roomJid, String toUserId, String name) {
        }

        default void onDeleteMucRoom(String roomJid) {
        }

        /** The user was removed from the room. */
        default void onMyBeDelete(String roomJid) {
        }

        /** The user may not talk in the room until talkTime (seconds). */
        default void onMyVoiceBanned(String roomJid, int talkTime) {
        }
    }

    private static volatile ListenerManager instance;
    private final CopyOnWriteArrayList<ChatListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ListenerManager getInstance() {
        if (instance == null) {
            synchronized (ListenerManager.class) {
                if (instance == null) instance = new ListenerManager();
            }
        }
        return instance;
    }

    private ListenerManager() {
    }

    public void addChatListener(ChatListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeChatListener(ChatListener listener) {
        listeners.remove(listener);
    }

    private void post(java.util.function.Consumer<ChatListener> call) {
        handler.post(() -> {
            for (ChatListener l : listeners) call.accept(l);
        });
    }

    /**
     * A message was stored in the conversation fromUserId (a friend, or a room). When no open chat
     * screen shows it, the conversation counts it unread and the unread badge is told; the user's
     * own messages (from another device) never count. The conversation list is told either way.
     */
    public void notifyNewMessage(String loginUserId, String fromUserId, ChatMessage message, boolean isGroupMsg) {
        handler.post(() -> {
            boolean shown = false;
            for (ChatListener l : listeners) {
                if (l.onNewMessage(fromUserId, message, isGroupMsg)) shown = true;
            }
            if (!shown && !TextUtils.equals(message.getFromUserId(), loginUserId)) {
                FriendDao.getInstance().markUserMessageUnRead(loginUserId, fromUserId);
                MsgBroadcast.broadcastMsgNumUpdate(AppUtils.getContext(), true, 1);
            }
            MsgBroadcast.broadcastMsgUiUpdateSingle(AppUtils.getContext(), fromUserId);
        });
    }

    public void notifyMessageSendStateChange(String loginUserId, String toUserId, String packetId, int messageState) {
        post(l -> l.onMessageSendStateChange(messageState, packetId));
    }

    public void notifyNickNameChanged(String roomJid, String toUserId, String name) {
        post(l -> l.onNickNameChange(roomJid, toUserId, name));
    }

    public void notifyDeleteMucRoom(String roomJid) {
        post(l -> l.onDeleteMucRoom(roomJid));
    }

    public void notifyMyBeDelete(String roomJid) {
        post(l -> l.onMyBeDelete(roomJid));
    }

    public void notifyMyVoiceBanned(String roomJid, int talkTime) {
        post(l -> l.onMyVoiceBanned(roomJid, talkTime));
    }
}
