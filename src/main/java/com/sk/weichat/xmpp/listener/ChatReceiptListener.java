package com.sk.weichat.xmpp.listener;

/**
 * Told the outcome of a sent message: type 275 when the server confirmed it, 274 when it failed
 * (not sent, or no answer in time).
 */
public interface ChatReceiptListener {
    void onReceiveReceipt(int type, String messageId);
}
