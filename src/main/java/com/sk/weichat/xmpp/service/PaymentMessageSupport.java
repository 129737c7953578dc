package com.sk.weichat.xmpp.service;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.util.AppUtils;
import com.bradetix.mtchat.R;

/** The tips that payment messages (a red packet taken, ...) leave in a conversation. */
public final class PaymentMessageSupport {
    private PaymentMessageSupport() {
    }

    /** Turns a "red packet received" message into a tip: "who received whose red packet". */
    public static void prepareRedPacketReceiveTip(ChatMessage chatMessage, String tipFromName, String tipToName) {
        chatMessage.setContent(AppUtils.getContext().getString(R.string.tip_receive_red_packet, tipFromName, tipToName));
        chatMessage.setType(10);
    }

    /** Stores the message in the conversation and tells the open chat screens. */
    public static boolean savePaymentMessage(String ownerId, String conversationId, ChatMessage chatMessage, boolean isGroup) {
        return ConversationUpdateService.saveAndNotify(ownerId, conversationId, chatMessage, isGroup);
    }
}
