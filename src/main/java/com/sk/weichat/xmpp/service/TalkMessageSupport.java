/*
 * Forwards talk signalling messages from other users to the event bus. Types 131 to 135 each post
 * their own event wrapping the message, and any other type posts nothing.
 */
package com.sk.weichat.xmpp.service;

import android.text.TextUtils;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.call.talk.MessageTalkJoinEvent;
import com.sk.weichat.call.talk.MessageTalkLeftEvent;
import com.sk.weichat.call.talk.MessageTalkOnlineEvent;
import com.sk.weichat.call.talk.MessageTalkReleaseEvent;
import com.sk.weichat.call.talk.MessageTalkRequestEvent;
import com.sk.weichat.event.EventBus;

public final class TalkMessageSupport {

    private TalkMessageSupport() {
    }

    public static void handle(String currentUserId, ChatMessage message) {
        // TextUtils.equals treats two nulls as equal, so when currentUserId is null, a message
        // without a sender id is also skipped.
        if (TextUtils.equals(message.getFromUserId(), currentUserId)) {
            return;
        }
        switch (message.type) {
            case 131:
                EventBus.getDefault().post(new MessageTalkJoinEvent(message));
                break;
            case 132:
                EventBus.getDefault().post(new MessageTalkLeftEvent(message));
                break;
            case 133:
                EventBus.getDefault().post(new MessageTalkRequestEvent(message));
                break;
            case 134:
                EventBus.getDefault().post(new MessageTalkReleaseEvent(message));
                break;
            case 135:
                EventBus.getDefault().post(new MessageTalkOnlineEvent(message));
                break;
        }
    }
}
