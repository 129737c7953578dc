/*
 * Runs each incoming message through a fixed pipeline. The preprocessor rejects incomplete
 * envelopes and decrypts the payload. The classifier then assigns a category, and the registry
 * returns the first registered handler that accepts the envelope and category. Handlers can be
 * added at runtime through registerHandler. If none matches, the message is logged and dropped.
 */
package com.sk.weichat.xmpp.processor;

import com.sk.weichat.util.LogUtils;

public class IncomingMessageProcessor {
    private static final String TAG = "IncomingMessageProcessor";

    private final MessagePreprocessor preprocessor;
    private final MessageClassifier classifier;
    private final MessageHandlerRegistry handlerRegistry;

    public IncomingMessageProcessor() {
        this(new MessagePreprocessor(), new MessageClassifier(), new MessageHandlerRegistry());
    }

    /**
     * Collaborators come from the caller, so a shared registry or a substitute preprocessor can be
     * injected; the no-argument constructor builds fresh instances of all three.
     */
    public IncomingMessageProcessor(MessagePreprocessor preprocessor,
                                    MessageClassifier classifier,
                                    MessageHandlerRegistry handlerRegistry) {
        this.preprocessor = preprocessor;
        this.classifier = classifier;
        this.handlerRegistry = handlerRegistry;
    }

    public void process(MessageEnvelope envelope) {
        // Preprocessing must come first: it rejects null or incomplete envelopes before classify
        // and the handler read them, and it decrypts the message so the handler receives the
        // decrypted payload.
        if (!preprocessor.shouldProcess(envelope)) {
            return;
        }

        MessageCategory category = classifier.classify(envelope);
        MessageHandler handler = handlerRegistry.findHandler(envelope, category);
        if (handler == null) {
            LogUtils.w(TAG, "No handler registered for lane=" + envelope.getLane() + ", category=" + category);
            return;
        }
        handler.handle(envelope);
    }

    public void registerHandler(MessageHandler handler) {
        handlerRegistry.register(handler);
    }
}
