/*
 * Matches READ_RECEIPT envelopes on the lane fixed at construction and forwards the whole envelope
 * to a callback, so covering more than one lane takes one instance per lane.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class ReadReceiptMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(MessageEnvelope envelope);
    }

    private final MessageEnvelope.Lane lane;
    private final Callback callback;

    public ReadReceiptMessageHandler(MessageEnvelope.Lane lane, Callback callback) {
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
        // A null envelope short-circuits to false before its lane is read.
        return envelope != null && envelope.getLane() == lane && category == MessageCategory.READ_RECEIPT;
    }
}
