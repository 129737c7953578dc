package com.sk.weichat.xmpp;

import android.os.Handler;
import android.os.Looper;

import com.sk.weichat.socket.EMConnectionManager;

/**
 * The socket's heartbeat: once a connection is authenticated it is registered here and pinged at
 * a fixed interval while it stays authenticated. A later registration replaces the earlier one.
 */
public class SocketPingManager {
    private static final long PING_INTERVAL_MS = 30_000;
    private static volatile SocketPingManager instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private EMConnectionManager mConnection;
    private final Runnable mPing = new Runnable() {
        @Override
        public void run() {
            EMConnectionManager connection = mConnection;
            if (connection == null || !connection.isAuthenticated()) {
                return;
            }
            connection.sendPingMessage();
            mHandler.postDelayed(this, PING_INTERVAL_MS);
        }
    };

    public static SocketPingManager getInstance() {
        if (instance == null) {
            synchronized (SocketPingManager.class) {
                if (instance == null) instance = new SocketPingManager();
            }
        }
        return instance;
    }

    private SocketPingManager() {
    }

    public void registerPing(EMConnectionManager connection) {
        mConnection = connection;
        mHandler.removeCallbacks(mPing);
        mHandler.postDelayed(mPing, PING_INTERVAL_MS);
    }
}
