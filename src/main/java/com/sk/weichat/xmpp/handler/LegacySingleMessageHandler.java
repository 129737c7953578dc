/*
 * Catches single-lane envelopes in any category other than NORMAL_SINGLE and passes only the chat
 * message to a callback, leaving the rest of the envelope behind.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class LegacySingleMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(ChatMessage chatMessage);
    }

    private final Callback callback;

    public LegacySingleMessageHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handle(MessageEnvelope envelope) {
        if (callback != null) {
            // supports never checks the chat message, so the callback can receive null when the
            // envelope holds no message.
            callback.handle(envelope.getChatMessage());
        }
    }

    @Override
    public boolean supports(MessageEnvelope envelope, MessageCategory category) {
        return envelope != null
                && envelope.getLane() == MessageEnvelope.Lane.SINGLE
                && category != MessageCategory.NORMAL_SINGLE;
    }
}
