/*
 * Matches SYNC-category envelopes on the lane given at construction and hands the envelope,
 * unaltered, to a callback; the lane and callback stay fixed for the handler's lifetime.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class SyncMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(MessageEnvelope envelope);
    }

    private final MessageEnvelope.Lane lane;
    private final Callback callback;

    public SyncMessageHandler(MessageEnvelope.Lane lane, Callback callback) {
        this.lane = lane;
        this.callback = callback;
    }

    @Override
    public void handle(MessageEnvelope envelope) {
        if (callback != null) {
            callback.handle(envelope);
        }
    }

    @Override
    public boolean supports(MessageEnvelope envelope, MessageCategory category) {
        // A null envelope is rejected first, so getLane is never called on it.
        return envelope != null && envelope.getLane() == lane && category == MessageCategory.SYNC;
    }
}
