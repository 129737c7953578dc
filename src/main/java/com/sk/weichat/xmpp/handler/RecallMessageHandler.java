/*
 * Matches RECALL-category envelopes on one lane set at construction and forwards them whole to a
 * callback; the chat message is neither read nor required here.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class RecallMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(MessageEnvelope envelope);
    }

    private final MessageEnvelope.Lane lane;
    private final Callback callback;

    public RecallMessageHandler(MessageEnvelope.Lane lane, Callback callback) {
        this.lane = lane;
        this.callback = callback;
    }

    @Override
    public void handle(MessageEnvelope envelope) {
        if (callback != null) {
            // With a null callback, handle returns without doing anything.
            callback.handle(envelope);
        }
    }

    @Override
    public boolean supports(MessageEnvelope envelope, MessageCategory category) {
        return envelope != null && envelope.getLane() == lane && category == MessageCategory.RECALL;
    }
}
