/*
 * Routes incoming chat messages to the single-chat or group-chat listener, or to a pending list
 * when no listener is set. Group messages sent by this user are split in two. Echoes of this
 * device's own sends confirm the ack, raise a receipt and are passed on only for certain types.
 * Messages this user sent from other devices go to the listener but are never queued.
 */
package com.sk.weichat.socket;

import com.sk.weichat.socket.msg.ChatMessage;
import com.sk.weichat.xmpp.XChatMessageListener;
import com.sk.weichat.xmpp.XMuChatMessageListener;
import com.sk.weichat.xmpp.listener.ChatReceiptListener;

import java.util.List;

public final class IncomingChatDispatchSupport {
    private IncomingChatDispatchSupport() {
    }

    public static void handleIncomingSingleChat(String userId,
                                         ChatMessage chat,
                                         XChatMessageListener listener,
                                         List<ChatMessage> pendingOfflineChatMessageList) {
        if (listener != null) {
            listener.onReceMessage(chat.toSkMessage(userId));
        } else {
            // Inserted at index 0, so the pending list holds the newest message first.
            pendingOfflineChatMessageList.add(0, chat);
        }
    }

    public static void handleIncomingGroupChat(String userId,
                                        String id,
                                        ChatMessage chat,
                                        XMuChatMessageListener listener,
                                        List<ChatMessage> pendingOfflineChatMessageList,
                                        ChatReceiptListener receiptListener,
                                        AckCallback ackCallback) {
        // 如果 msg 是自己发的
        if (chat.getFromUserId().equals(userId)) {
            // 本端发出的消息的回传
            if (id.equals(chat.getMessageHead().from.replaceAll(userId + "/", ""))) {
                // 确认 ack
                ackCallback.confirmSuccess(chat.getMessageId());

                // 通知消息回执
                if (receiptListener != null) {
                    receiptListener.onReceiveReceipt(275, chat.getMessageId());
                }

                // Most echoes are only acknowledged; types 26 and 804, and any offline echo, still
                // go to the listener.
                if (shouldDispatchSelfGroupEcho(chat) && listener != null) {
                    listener.onReceMessage(chat, chat.toSkMessage(userId), chat.messageHead.isOffline);
                }
                return;
            } else {
                // 自己在其他端发出的群组消息
                if (listener != null) {
                    // When no listener is set, a message sent from another device is dropped
                    // rather than queued.
                    listener.onReceMessage(chat, chat.toSkMessage(userId), chat.messageHead.isOffline);
                }
                return;
            }
        }

        if (listener != null) {
            listener.onReceMessage(chat, chat.toSkMessage(userId), chat.messageHead.isOffline);
        } else {
            // 如果监听器不存在，先放到集合中待处理
            pendingOfflineChatMessageList.add(0, chat);
        }
    }

    private static boolean shouldDispatchSelfGroupEcho(ChatMessage chat) {
        // 这些回传消息即使是本端发出的也需要交给监听器处理
        return chat.getType() == 26 || chat.getType() == 804 || chat.messageHead.isOffline;
    }

    /**
     * Lets the caller confirm a pending send by message id when this device's own echo arrives.
     */
    public interface AckCallback {
        void confirmSuccess(String messageId);
    }
}
