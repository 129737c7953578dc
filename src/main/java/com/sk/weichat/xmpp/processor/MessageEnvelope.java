/*
 * Immutable carrier for one incoming message plus its routing context: the lane, the login user id
 * and, for group messages, the room JID, the raw socket message and a delay flag. Instances come
 * only from the two factories, because the constructor is private. Each factory fixes the lane, so
 * the group-only fields cannot be set on a single-lane envelope.
 */
package com.sk.weichat.xmpp.processor;

import com.sk.weichat.socket.msg.ChatMessage;

public class MessageEnvelope {
    public enum Lane {
        SINGLE,
        GROUP
    }

    private final Lane lane;
    /**
     * Socket-layer message type, distinct from the bean ChatMessage in the next field; only group
     * envelopes carry it.
     */
    private final ChatMessage rawSocketMessage;
    private final com.sk.weichat.bean.message.ChatMessage chatMessage;
    private final String loginUserId;
    private final String roomJid;
    private final boolean delay;

    private MessageEnvelope(Lane lane,
                            ChatMessage rawSocketMessage,
                            com.sk.weichat.bean.message.ChatMessage chatMessage,
                            String loginUserId,
                            String roomJid,
                            boolean delay) {
        this.lane = lane;
        this.rawSocketMessage = rawSocketMessage;
        this.chatMessage = chatMessage;
        this.loginUserId = loginUserId;
        this.roomJid = roomJid;
        this.delay = delay;
    }

    /**
     * The preprocessor drops group envelopes whose roomJid is null or empty, so a usable room JID
     * must be passed here.
     */
    public static MessageEnvelope forGroup(ChatMessage rawSocketMessage,
                                           com.sk.weichat.bean.message.ChatMessage chatMessage,
                                           String loginUserId,
                                           String roomJid,
                                           boolean delay) {
        return new MessageEnvelope(Lane.GROUP, rawSocketMessage, chatMessage, loginUserId, roomJid, delay);
    }

    /**
     * Single-lane envelopes get a null raw message, a null room JID and delay false, so the
     * group-only getters return those values for them.
     */
    public static MessageEnvelope forSingle(com.sk.weichat.bean.message.ChatMessage chatMessage, String loginUserId) {
        return new MessageEnvelope(Lane.SINGLE, null, chatMessage, loginUserId, null, false);
    }

    public com.sk.weichat.bean.message.ChatMessage getChatMessage() {
        return chatMessage;
    }

    public Lane getLane() {
        return lane;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public ChatMessage getRawSocketMessage() {
        return rawSocketMessage;
    }

    public String getRoomJid() {
        return roomJid;
    }

    public boolean isDelay() {
        return delay;
    }
}
