/*
 * Matches envelopes in the GROUP_CONTROL category that arrive on the one lane fixed at
 * construction, and passes each one unchanged to a callback. handle does no checking of its own,
 * so it relies on supports having matched first; a null callback makes handle do nothing.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class GroupControlMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(MessageEnvelope envelope);
    }

    private final MessageEnvelope.Lane lane;
    private final Callback callback;

    public GroupControlMessageHandler(MessageEnvelope.Lane lane, Callback callback) {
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
        // A null envelope returns false before getLane is read.
        return envelope != null && envelope.getLane() == lane && category == MessageCategory.GROUP_CONTROL;
    }
}
