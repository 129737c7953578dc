/*
 * Ordered handler list searched in registration order; the first handler whose supports returns
 * true wins, and null means no handler accepted the message.
 */
package com.sk.weichat.xmpp.processor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageHandlerRegistry {
    /**
     * A copy-on-write list lets handlers register while another thread iterates in findHandler;
     * that loop sees a snapshot taken when it started.
     */
    private final List<MessageHandler> handlers = new CopyOnWriteArrayList<>();

    public MessageHandler findHandler(MessageEnvelope envelope, MessageCategory category) {
        for (MessageHandler handler : handlers) {
            if (handler.supports(envelope, category)) {
                return handler;
            }
        }
        return null;
    }

    public void register(MessageHandler handler) {
        // Null handlers and handlers already present (by equals) are ignored, so registering twice
        // does not change the lookup order.
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }
}
