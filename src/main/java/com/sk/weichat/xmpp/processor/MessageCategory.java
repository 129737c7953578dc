/*
 * Categories the classifier assigns to incoming messages; handlers use them in supports to decide
 * whether to accept an envelope.
 */
package com.sk.weichat.xmpp.processor;

public enum MessageCategory {
    INVALID,
    READ_RECEIPT,
    RECALL,
    SYNC,
    SECURE,
    GROUP_CONTROL,
    CALL,
    DISCOVER,
    FRIEND_RELATION,
    PAYMENT,
    NORMAL_SINGLE,
    NORMAL_GROUP
}
