/*
 * Filters and prepares envelopes before classification. It rejects envelopes with no message, and
 * group envelopes with no room JID, logging each rejection. It then decrypts the remaining
 * messages in place, choosing group or single decryption by lane.
 */
package com.sk.weichat.xmpp.processor;

import android.text.TextUtils;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.util.LogUtils;

public class MessagePreprocessor {
    private static final String TAG = "MessagePreprocessor";

    private void decryptIfNeeded(MessageEnvelope envelope) {
        ChatMessage chatMessage = envelope.getChatMessage();
        // Messages already flagged as decrypted are skipped, so an envelope passed through twice
        // is not decrypted again.
        if (chatMessage == null || chatMessage.isDecrypted()) {
            return;
        }

        boolean groupChat = envelope.getLane() == MessageEnvelope.Lane.GROUP;
        ChatMessageDao.getInstance().decrypt(groupChat, chatMessage);
        // After the DAO call the flag becomes true when getIsEncrypt reports 0 or signature
        // verification failed; any other outcome stores false, so a later pass will call decrypt
        // again.
        chatMessage.setDecrypted(chatMessage.getIsEncrypt() == 0 || chatMessage.isVerifySignatureFailed());
    }

    public boolean shouldProcess(MessageEnvelope envelope) {
        if (envelope == null) {
            LogUtils.w(TAG, "Ignore null message envelope");
            return false;
        }
        if (envelope.getChatMessage() == null) {
            LogUtils.w(TAG, "Ignore message envelope without chat message");
            return false;
        }
        if (envelope.getLane() == MessageEnvelope.Lane.GROUP && TextUtils.isEmpty(envelope.getRoomJid())) {
            LogUtils.w(TAG, "Ignore group message envelope without roomJid");
            return false;
        }

        // Decryption runs only after every check has passed, so rejected envelopes are left
        // untouched.
        decryptIfNeeded(envelope);
        return true;
    }
}
