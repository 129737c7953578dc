/*
 * Selects SECURE-category envelopes on a configured lane whose chat message type is listed in
 * supportedTypes, and forwards the whole envelope to a callback. Envelope, lane and category are
 * checked first, so getChatMessage is not called for envelopes that fail those checks.
 */
package com.sk.weichat.xmpp.handler;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.xmpp.processor.MessageCategory;
import com.sk.weichat.xmpp.processor.MessageEnvelope;
import com.sk.weichat.xmpp.processor.MessageHandler;

public class SecureMessageHandler implements MessageHandler {

    public interface Callback {
        void handle(MessageEnvelope envelope);
    }

    private final MessageEnvelope.Lane lane;
    private final int[] supportedTypes;
    private final Callback callback;

    public SecureMessageHandler(MessageEnvelope.Lane lane, int[] supportedTypes, Callback callback) {
        this.lane = lane;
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
        if (envelope == null || envelope.getLane() != lane || category != MessageCategory.SECURE) {
            return false;
        }
        ChatMessage chatMessage = envelope.getChatMessage();
        // An envelope without a chat message has no type to compare, so it is rejected.
        if (chatMessage == null) {
            return false;
        }
        int messageType = chatMessage.type;
        // Returns on the first equal entry, so duplicates in the array do no harm; for example,
        // {5, 7} with type 7 matches on the second element.
        for (int type : supportedTypes) {
            if (type == messageType) {
                return true;
            }
        }
        return false;
    }
}
