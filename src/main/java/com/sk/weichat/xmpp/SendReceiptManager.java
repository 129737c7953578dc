/*
 * addReceipt may run on any thread: under the lock of mPending it files each head by its key and,
 * for the first head after a flush, schedules one flush on the main looper DELAY_MS later. flush
 * takes the pending lists and clears the map under the same lock, then sends each list through the
 * connection outside the lock, so a slow send does not hold up new heads.
 */
package com.sk.weichat.xmpp;

import android.os.Handler;
import android.os.Looper;

import com.sk.weichat.socket.EMConnectionManager;
import com.sk.weichat.socket.msg.MessageHead;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acknowledges received messages to the server. The heads of the messages received within a short
 * while are gathered per conversation (chat type and addressee) and sent as one receipt each.
 */
public class SendReceiptManager {
    private static final long DELAY_MS = 1000;

    private final EMConnectionManager mConnection;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<MessageHead>> mPending = new LinkedHashMap<>();
    private final Runnable mFlush = this::flush;
    /**
     * Set by the first head after a flush and cleared by flush, both under the lock, so later
     * heads only join the lists.
     */
    private boolean mFlushScheduled;

    public SendReceiptManager(EMConnectionManager connection) {
        mConnection = connection;
    }

    public void addReceipt(MessageHead messageHead) {
        if (messageHead == null || messageHead.messageId == null) {
            return;
        }
        synchronized (mPending) {
            // Heads for chatType 1 to A and chatType 2 to A get the keys "1|A" and "2|A", so two
            // receipts go out.
            String key = messageHead.chatType + "|" + messageHead.to;
            List<MessageHead> heads = mPending.get(key);
            if (heads == null) {
                heads = new ArrayList<>();
                mPending.put(key, heads);
            }
            heads.add(messageHead);
            if (mFlushScheduled) {
                return;
            }
            mFlushScheduled = true;
        }
        mHandler.removeCallbacks(mFlush);
        mHandler.postDelayed(mFlush, DELAY_MS);
    }

    private void flush() {
        List<List<MessageHead>> batches;
        synchronized (mPending) {
            batches = new ArrayList<>(mPending.values());
            mPending.clear();
            mFlushScheduled = false;
        }
        for (List<MessageHead> heads : batches) {
            mConnection.sendReceipt(heads);
        }
    }
}
