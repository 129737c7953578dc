/*
 * Contract for a pluggable handler: supports decides from the envelope and category whether to
 * accept it, and handle processes an accepted envelope.
 */
package com.sk.weichat.xmpp.processor;

public interface MessageHandler {
    boolean supports(MessageEnvelope envelope, MessageCategory category);

    void handle(MessageEnvelope envelope);
}
