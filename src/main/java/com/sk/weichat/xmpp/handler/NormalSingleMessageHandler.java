/*
 * Accepts only single-lane envelopes in the NORMAL_SINGLE category and passes just the chat
 * message to a callback; together with LegacySingleMessageHandler it splits every non-null
 * single-lane envelope by whether its category is NORMAL_SINGLE.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class NormalSingleMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(ChatMessage chatMessage);
    }

    private final Callback callback;

    public NormalSingleMessageHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handle(MessageEnvelope envelope) {
        if (callback != null) {
            // Only the chat message is forwarded; the lane, room and delay flag are not.
            callback.handle(envelope.getChatMessage());
        }
    }

    @Override
    public boolean supports(MessageEnvelope envelope, MessageCategory category) {
        return envelope != null
                && envelope.getLane() == MessageEnvelope.Lane.SINGLE
                && category == MessageCategory.NORMAL_SINGLE;
    }
}
