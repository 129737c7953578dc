/*
 * Selects PAYMENT-category envelopes on a configured lane whose chat message type appears in a
 * configured list, and forwards the whole envelope to a callback. supports filters in order:
 * envelope, lane and category, then message presence, then type.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class PaymentMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(MessageEnvelope envelope);
    }

    private final MessageEnvelope.Lane lane;
    private final int[] supportedTypes;
    private final Callback callback;

    public PaymentMessageHandler(MessageEnvelope.Lane lane, int[] supportedTypes, Callback callback) {
        this.lane = lane;
        // The array is kept by reference, so later changes by the caller change what matches; an
        // empty array matches nothing.
        this.supportedTypes = supportedTypes;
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
        if (envelope == null || envelope.getLane() != lane || category != MessageCategory.PAYMENT) {
            return false;
        }
        ChatMessage chatMessage = envelope.getChatMessage();
        if (chatMessage == null) {
            return false;
        }
        int messageType = chatMessage.type;
        // Linear search: with supportedTypes {1, 2} and type 2, the second pass returns true,
        // while type 3 exhausts the loop and returns false.
        for (int type : supportedTypes) {
            if (type == messageType) {
                return true;
            }
        }
        return false;
    }
}
