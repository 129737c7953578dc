package com.sk.weichat.ui.base;

import android.content.Context;

import com.mt.chat.internal.FlowableWrapper;
import com.sk.weichat.bean.ConfigBean;
import com.sk.weichat.bean.User;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.bean.redpacket.Balance;
import com.sk.weichat.net.repository.UserRepository;
import com.sk.weichat.net.subscirber.BaseSubscriber;
import com.sk.weichat.storeage.AppStorage;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.xmpp.CoreService;
import com.sk.weichat.xmpp.CoreServiceStarter;

import java.util.HashMap;

/**
 * The chat SDK's hub for screens and helpers: the logged user, the server settings, and the
 * running IM service (CoreService, which registers itself here) through which messages are sent.
 */
public class CoreManager {
    private static final String TAG = "CoreManager";
    private static volatile CoreManager instance;

    private volatile CoreService service;
    private User self;
    private volatile Balance myBalance;

    public static CoreManager getInstance() {
        if (instance == null) {
            synchronized (CoreManager.class) {
                if (instance == null) instance = new CoreManager();
            }
        }
        return instance;
    }

    /** Drops the manager; the next getInstance starts from the stored user again. */
    public static synchronized void destroyInstance() {
        instance = null;
    }

    /** The logged user: the one set here, else the stored one; throws when nobody is logged in. */
    public static User requireSelf(Context context) {
        User user = getInstance().getSelf();
        if (user == null) {
            throw new IllegalStateException("no logged chat user");
        }
        return user;
    }

    private CoreManager() {
    }

    /** Loads the logged user. */
    public void init() {
        self = UserStorage.getStorage().getUser();
    }

    public User getSelf() {
        if (self == null) {
            self = UserStorage.getStorage().getUser();
        }
        return self;
    }

    public void setSelf(User user) {
        self = user;
        UserStorage.getStorage().setUser(user);
    }

    public boolean isLogin() {
        return UserStorage.getStorage().isLogged() && getSelf() != null;
    }

    public void saveConfigBean(ConfigBean configBean) {
        if (configBean != null) {
            AppStorage.getStorage().setConfig(configBean);
        }
    }

    /** Asks the server for the logged user's wallet balance and keeps it here. */
    public static void updateMyBalance() {
        FlowableWrapper.wrap(UserRepository.getRecharge(new HashMap<>()))
                .subscribe(new BaseSubscriber<Balance>(false, null) {
                    @Override
                    public void onSuccess(Balance balance, String resultMsg) {
                        if (balance != null) {
                            getInstance().myBalance = balance;
                        }
                    }
                });
    }

    public Balance getMyBalance() {
        return myBalance;
    }

    public CoreService getService() {
        return service;
    }

    public void setService(CoreService service) {
        this.service = service;
    }

    public boolean isServiceReady() {
        return service != null;
    }

    public void sendChatMessage(String toUserId, ChatMessage message) {
        CoreService s = service;
        if (s == null) {
            LogUtils.w(TAG, "sendChatMessage: service not ready");
            return;
        }
        s.sendChatMessage(toUserId, message);
    }

    public void sendMucChatMessage(String roomJid, ChatMessage message) {
        CoreService s = service;
        if (s == null) {
            LogUtils.w(TAG, "sendMucChatMessage: service not ready");
            return;
        }
        s.sendMucChatMessage(roomJid, message);
    }

    /** The app went to the background: the connection is told (it may close the socket). */
    public void appBackstage(boolean isChangingConfiguration) {
        CoreService s = service;
        if (s != null && !isChangingConfiguration) {
            s.getXmppConnectionManager().getConnection().setAppBackgroundState(true);
        }
    }

    /** The app came back: a deferred service start is made, and the connection checked. */
    public void appForeground() {
        CoreService s = service;
        if (s == null) {
            CoreServiceStarter.flushDeferredStart(com.sk.weichat.util.AppUtils.getContext());
            return;
        }
        s.getXmppConnectionManager().getConnection().setAppBackgroundState(false);
        s.getXmppConnectionManager().checkNetworkAndReconnect();
    }
}
