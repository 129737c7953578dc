/*
 * Process-wide singleton for new-friend messages whose send failed; the messages themselves are
 * held by UserStorage. fetch returns the stored list, and post hands one message to the storage's
 * change notifier. remove deletes one entry and then triggers a notification with no arguments.
 */
package com.sk.weichat.xmpp.queue;

import android.text.TextUtils;

import com.sk.weichat.bean.message.NewFriendMessage;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.util.LogUtils;

import java.util.List;

public class NewFriendNotifyMessageQueue {
    private static volatile NewFriendNotifyMessageQueue queue;

    private NewFriendNotifyMessageQueue() {
    }

    /**
     * Created lazily on first call; the method itself is synchronized, so only one instance is
     * ever created.
     */
    public synchronized static NewFriendNotifyMessageQueue getInstance() {
        if (queue == null) {
            synchronized (NewFriendNotifyMessageQueue.class) {
                if (queue == null) {
                    queue = new NewFriendNotifyMessageQueue();
                }
            }
        }
        return queue;
    }

    public List<NewFriendMessage> fetch() {
        return UserStorage.getStorage().getFailedSendNewFriendMessages();
    }

    public void post(NewFriendMessage message) {
        UserStorage.getStorage().notifyFailedSendNewFriendMsgChange(message);
    }

    public void remove(NewFriendMessage message) {
        // Removal relies on NewFriendMessage equality, and an empty list goes straight to the
        // notification.
        List<NewFriendMessage> newFriendMessageList = UserStorage.getStorage().getFailedSendNewFriendMessages();
        try {
            if (!newFriendMessageList.isEmpty()) {
                newFriendMessageList.remove(message);
            }
            UserStorage.getStorage().notifyFailedSendNewFriendMsgChange();
        } catch (Exception e) {
            LogUtils.e("NewFriendNotifyMessageQueue", e.getMessage());
            if (!newFriendMessageList.isEmpty()) {
                String messageToUserId = message.getToUserId();
                newFriendMessageList.removeIf(newFriendMessage -> TextUtils.equals(messageToUserId, newFriendMessage.getToUserId()));
            }
        }
    }
}
