/*
 * Maps an incoming message to a category from its numeric type and its lane. The tests run in a
 * fixed order, and the first one that matches decides the category, so a type in two sets takes
 * the earlier one. Anything left over becomes a normal group or single message, depending on the
 * lane.
 */
package com.sk.weichat.xmpp.processor;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.xmpp.service.GroupControlMessageSupport;

public class MessageClassifier {

    private boolean isGroupControlType(int type) {
        return GroupControlMessageSupport.isGroupControlType(type);
    }

    private boolean isPaymentType(int type) {
        // Ranges are inclusive, so 89, 90, 91, 92 and 93, and both 98 and 99, count as payment
        // codes.
        return type == 83
                || type == 28
                || type == 150
                || type == 86
                || type == 88
                || type == 78
                || type == 79
                || (type >= 89 && type <= 93)
                || (type >= 98 && type <= 99);
    }

    public MessageCategory classify(MessageEnvelope envelope) {
        // A missing envelope or a missing message yields INVALID rather than throwing.
        if (envelope == null || envelope.getChatMessage() == null) {
            return MessageCategory.INVALID;
        }

        ChatMessage message = envelope.getChatMessage();
        int type = message.type;

        if (type == 26) {
            return MessageCategory.READ_RECEIPT;
        }
        if (type == 202) {
            return MessageCategory.RECALL;
        }
        // Inclusive range: 800, 801 and 802 plus 811 are SYNC, while 803 to 806 fall to the SECURE
        // check below.
        if ((type >= 800 && type <= 802) || type == 811) {
            return MessageCategory.SYNC;
        }
        if (type == 803 || type == 805 || type == 806 || type == 804) {
            return MessageCategory.SECURE;
        }
        // Payment is tested before group control, so a code found in both sets is classified as
        // PAYMENT.
        if (isPaymentType(type)) {
            return MessageCategory.PAYMENT;
        }
        if (isGroupControlType(type)) {
            return MessageCategory.GROUP_CONTROL;
        }
        // Call, discover and friend relation types are only routed as such in single chats
        if (envelope.getLane() == MessageEnvelope.Lane.SINGLE
                && type >= 100
                && type <= 136) {
            return MessageCategory.CALL;
        }
        if (envelope.getLane() == MessageEnvelope.Lane.SINGLE
                && type >= 301
                && type <= 305) {
            return MessageCategory.DISCOVER;
        }
        if (envelope.getLane() == MessageEnvelope.Lane.SINGLE
                && type >= 500
                && type <= 515) {
            return MessageCategory.FRIEND_RELATION;
        }
        // A group-lane message in the 100 to 136 call range skips the CALL check above and, if no
        // earlier test matched, ends here as NORMAL_GROUP; the same code on the single lane would
        // be CALL.
        if (envelope.getLane() == MessageEnvelope.Lane.GROUP) {
            return MessageCategory.NORMAL_GROUP;
        }
        // Any single-lane type outside every earlier set falls through to NORMAL_SINGLE.
        return MessageCategory.NORMAL_SINGLE;
    }
}
