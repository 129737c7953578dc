/*
 * Accepts only group-lane envelopes in the NORMAL_GROUP category, the exact cases
 * LegacyGroupMessageHandler rejects on that lane, then unpacks the chat message, room JID and
 * delay flag for a callback.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class NormalGroupMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(ChatMessage chatMessage, String roomJid, boolean isOffline);
    }

    private final Callback callback;

    public NormalGroupMessageHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handle(MessageEnvelope envelope) {
        if (callback != null) {
            // The delay flag becomes the callback's isOffline argument; with a null callback the
            // envelope is dropped silently.
            callback.handle(envelope.getChatMessage(), envelope.getRoomJid(), envelope.isDelay());
        }
    }

    @Override
    public boolean supports(MessageEnvelope envelope, MessageCategory category) {
        return envelope != null
                && envelope.getLane() == MessageEnvelope.Lane.GROUP
                && category == MessageCategory.NORMAL_GROUP;
    }
}
