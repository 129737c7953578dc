/*
 * Catches group-lane envelopes in any category other than NORMAL_GROUP, and hands the chat
 * message, room JID and delay flag to a callback.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class LegacyGroupMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(ChatMessage chatMessage, String roomJid, boolean isOffline);
    }

    private final Callback callback;

    public LegacyGroupMessageHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handle(MessageEnvelope envelope) {
        if (callback != null) {
            // The envelope's delay flag becomes the callback's isOffline argument, so a delayed
            // delivery is reported as offline.
            callback.handle(envelope.getChatMessage(), envelope.getRoomJid(), envelope.isDelay());
        }
    }

    @Override
    public boolean supports(MessageEnvelope envelope, MessageCategory category) {
        // A null category also passes, since null != NORMAL_GROUP.
        return envelope != null
                && envelope.getLane() == MessageEnvelope.Lane.GROUP
                && category != MessageCategory.NORMAL_GROUP;
    }
}
