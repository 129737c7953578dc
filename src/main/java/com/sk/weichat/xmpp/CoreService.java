/*
 * Runs as a foreground service that creates one XmppConnectionManager when created, registers
 * itself for send receipts, starts message listening and registers itself with CoreManager so
 * other code can reach it. Each start command logs in again if UserStorage reports a logged-in
 * user, and START_STICKY asks the system to restart the service after it is killed. Outgoing
 * one-to-one and room messages get a packet id, a MessageHead naming this user's device, and an
 * entry in mSending; a later receipt for that id removes the entry and writes the sent or failed
 * state to the database and listeners. Room join, batch join and exit build their own heads with a
 * fresh id.
 */
package com.sk.weichat.xmpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.sdk.ChatSdk;
import com.sk.weichat.socket.msg.ExitGroupMessage;
import com.sk.weichat.socket.msg.JoinGroupMessage;
import com.sk.weichat.socket.msg.MessageHead;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.base.CoreManager;
import com.sk.weichat.util.Constants;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.PreferenceUtils;
import com.sk.weichat.util.TimeUtils;
import com.sk.weichat.xmpp.listener.ChatReceiptListener;
import com.bradetix.mtchat.R;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM service: a foreground service that owns the socket connection (XmppConnectionManager),
 * logs it in, hands incoming messages to the chat listeners, sends the user's messages and turns
 * the server's send receipts into message states.
 */
public class CoreService extends Service implements ChatReceiptListener {
    private static final String TAG = "CoreService";
    private static final String EXTRA_USER_ID = "login_user_id";
    private static final String EXTRA_PASSWORD = "login_password";
    private static final String EXTRA_NICK_NAME = "login_nick_name";
    /**
     * Separate ids keep the service's ongoing notification and the message notification apart, so
     * posting a message never replaces the foreground one.
     */
    private static final int NOTIFICATION_ID_SERVICE = 1;
    private static final int NOTIFICATION_ID_MESSAGE = 2;

    private XmppConnectionManager mXmppConnectionManager;
    /** packetId → conversation of the messages sent and not yet confirmed. */
    private final Map<String, String> mSending = new ConcurrentHashMap<>();

    /**
     * Builds the intent that starts this service, carrying the login user id, password and nick
     * name as extras under the keys above.
     */
    public static Intent getIntent(Context context, String userId, String password, String nickName) {
        Intent intent = new Intent(context, CoreService.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_PASSWORD, password);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        return intent;
    }

    public class CoreServiceBinder extends Binder {
        public CoreService getService() {
            return CoreService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose getService() hands back this instance, so a bound
        // caller can call its methods directly.
        return new CoreServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Puts the service in the foreground before the connection is set up, using the app's
        // notification channel id.
        startForeground(NOTIFICATION_ID_SERVICE, new NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .build());
        mXmppConnectionManager = new XmppConnectionManager(this);
        // Listeners are attached here, before onStartCommand can log in, so receipts and messages
        // from the first session reach this service.
        mXmppConnectionManager.getConnection().addReceiptReceivedListener(this);
        mXmppConnectionManager.addMessageListener();
        // Makes this instance reachable through CoreManager; onDestroy clears it again.
        CoreManager.getInstance().setService(this);
        LogUtils.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command, repeated or after a sticky restart, logs in only when a user is
        // stored as logged in; otherwise the service runs without connecting.
        if (UserStorage.getStorage().isLogged()) {
            mXmppConnectionManager.login();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleared first so CoreManager stops handing out a service that is shutting down; then the
        // connection is logged out and its resources released.
        CoreManager.getInstance().setService(null);
        if (mXmppConnectionManager != null) {
            mXmppConnectionManager.logout();
            mXmppConnectionManager.release();
        }
        super.onDestroy();
    }

    public XmppConnectionManager getXmppConnectionManager() {
        return mXmppConnectionManager;
    }

    public boolean isAuthenticated() {
        // False while no manager exists, otherwise whatever the manager reports.
        return mXmppConnectionManager != null && mXmppConnectionManager.isAuthenticated();
    }

    /** Closes the connection (another device took the login, or the user logged out). */
    public void logout() {
        // Records the offline time before closing so the next sync can fetch what happened after
        // it.
        recordSocketOfflineBoundary("logout");
        mXmppConnectionManager.logout();
    }

    /**
     * Keeps the time the socket went offline, from which the offline operations are fetched on the
     * next sync.
     */
    public void recordSocketOfflineBoundary(String reason) {
        String userId = UserStorage.getStorage().getUserId();
        // Without a logged-in user id there is no key to store under, so nothing is written.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Keyed per user as offline_time followed by the user id, so users on one device keep
        // separate boundaries.
        PreferenceUtils.putLong(this, "offline_time" + userId, TimeUtils.sk_time_current_time());
        LogUtils.d(TAG, "offline boundary: " + reason);
    }

    public void sendChatMessage(String toUserId, ChatMessage message) {
        // Chat type 1 marks a one-to-one message; sendMucChatMessage uses 2 for a room, the same
        // value roomHead sets.
        send(toUserId, message, (byte) 1);
    }

    public void sendMucChatMessage(String roomJid, ChatMessage message) {
        send(roomJid, message, (byte) 2);
    }

    private void send(String to, ChatMessage message, byte chatType) {
        // A message that already has a packet id keeps it, so sending it again reuses the id;
        // otherwise a random UUID without dashes, 32 hex characters, is assigned and written back
        // into the message.
        if (TextUtils.isEmpty(message.getPacketId())) {
            message.setPacketId(UUID.randomUUID().toString().replace("-", ""));
        }
        MessageHead head = new MessageHead();
        // The sender is the user id and the current device joined by a slash.
        head.from = UserStorage.getStorage().getUserId() + "/" + ChatSdk.getCURRENT_DEVICE();
        head.to = to;
        head.messageId = message.getPacketId();
        head.chatType = chatType;
        // Stored before sending so a receipt that arrives quickly still finds its conversation;
        // the map is a ConcurrentHashMap, so sends and receipts can touch it from different
        // threads.
        mSending.put(message.getPacketId(), to);
        // Converts the app's message plus head into the socket layer's ChatMessage type before
        // handing it to the connection.
        mXmppConnectionManager.sendMessage(com.sk.weichat.socket.msg.ChatMessage.fromSkMessage(message, head));
    }

    /** Tells a caller that the user is busy in another call (type 124). */
    public void sendBusyMessage(String toUserId, int callType) {
        ChatMessage message = new ChatMessage();
        message.setType(124);
        message.setFromUserId(UserStorage.getStorage().getUserId());
        message.setToUserId(toUserId);
        // The content is the call type as text, e.g. 1 becomes "1"; going through sendChatMessage
        // means this message is tracked in mSending like any other.
        message.setContent(String.valueOf(callType));
        message.setTimeSend(TimeUtils.sk_time_current_time());
        sendChatMessage(toUserId, message);
    }

    /** Joins a room, asking for its messages of the last seconds. */
    public void joinMucChat(String roomJid, long lastSeconds) {
        JoinGroupMessage message = new JoinGroupMessage();
        message.setJid(roomJid);
        message.setSeconds(lastSeconds);
        // The head gets a fresh random id and chat type 2; lastSeconds is passed on unchanged.
        message.setMessageHead(roomHead(roomJid));
        mXmppConnectionManager.getConnection().joinRoom(message);
    }

    /**
     * Joins every room the user is in, asking for each room's messages since its last one
     * ("roomJid,time" entries, up to now).
     */
    public void batchJoinMucChat() {
        java.util.List<String> jidList = new java.util.ArrayList<>();
        for (com.sk.weichat.bean.Friend room : com.sk.weichat.db.dao.FriendDao.getInstance().getAllRooms(UserStorage.getStorage().getUserId())) {
            // Only rooms with group status 0 are joined; each entry is the room id and its stored
            // time joined by a comma, e.g. room R with time 1700 gives "R,1700".
            if (room.getGroupStatus() == 0) {
                jidList.add(room.getUserId() + "," + room.getTimeSend());
            }
        }
        // With no such rooms no request is sent at all.
        if (jidList.isEmpty()) {
            return;
        }
        com.sk.weichat.socket.msg.PullBatchGroupMessage message = new com.sk.weichat.socket.msg.PullBatchGroupMessage();
        message.setJidList(jidList);
        message.setEndTime(TimeUtils.sk_time_current_time());
        MessageHead head = roomHead("");
        // roomHead expects one room id, but the batch names its rooms in the list, so the
        // recipient is cleared after building.
        head.to = null;
        message.setMessageHead(head);
        mXmppConnectionManager.getConnection().batchJoinRoom(message);
    }

    public void exitMucChat(String roomJid) {
        ExitGroupMessage message = new ExitGroupMessage();
        message.setJid(roomJid);
        message.setMessageHead(roomHead(roomJid));
        mXmppConnectionManager.getConnection().exitRoom(message);
    }

    private MessageHead roomHead(String roomJid) {
        MessageHead head = new MessageHead();
        head.from = UserStorage.getStorage().getUserId() + "/" + ChatSdk.getCURRENT_DEVICE();
        head.to = roomJid;
        // Each room request gets its own random id without dashes, separate from any message
        // packet id.
        head.messageId = UUID.randomUUID().toString().replace("-", "");
        head.chatType = 2;
        return head;
    }

    /** A sent message was confirmed (275) or failed (274): its stored state follows. */
    @Override
    public void onReceiveReceipt(int type, String messageId) {
        // Removing the entry both looks it up and stops tracking it, so a second receipt for the
        // same id, or one for a message not sent here, is ignored; a null id is skipped because
        // ConcurrentHashMap rejects null keys.
        String to = messageId == null ? null : mSending.remove(messageId);
        if (to == null) {
            return;
        }
        // Type 275 gives state 1; any other type, 274 included, gives state 2.
        int state = type == 275 ? 1 : 2;
        String userId = UserStorage.getStorage().getUserId();
        // The database is updated before listeners are told, so a listener reading the stored
        // message sees the new state.
        ChatMessageDao.getInstance().updateMessageState(userId, to, messageId, state);
        ListenerManager.getInstance().notifyMessageSendStateChange(userId, to, messageId, state);
    }

    /** Shows a received message in the notification bar; a tap opens the app. */
    public void notificationMessage(ChatMessage message, boolean isGroupChat) {
        // Null when the package has no launch activity; the notification is then shown without a
        // tap action.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(message.getFromUserName())
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setWhen(message.getTimeSend());
        if (launch != null) {
            // The pending intent is immutable, and with request code 0 and the same launch intent
            // each notification shares one pending intent.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            // Always the same id, so a new message replaces the previous message notification
            // instead of adding another.
            manager.notify(NOTIFICATION_ID_MESSAGE, notification);
        }
    }
}
