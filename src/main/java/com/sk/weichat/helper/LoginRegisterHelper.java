/*
 * Renews the chat login and keeps the logged user's profile. autoLogin reads the stored login
 * token and key and sends an encrypted identity to the server. It stores the decrypted new keys,
 * then runs loadUser, which fetches the profile on an io thread and stores it in UserStorage.
 * prepareUser runs only that profile step, for a user id already stored. UserStorage is the state
 * they share, so the token and key must be stored before autoLogin is called. The broadcast
 * methods send the logout, conflict and ban actions within the app.
 */
package com.sk.weichat.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.sk.weichat.bean.EncryptedData;
import com.sk.weichat.bean.LoginAuto;
import com.sk.weichat.bean.User;
import com.sk.weichat.net.Result;
import com.sk.weichat.net.repository.UserRepository;
import com.sk.weichat.storeage.AppStorage;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.util.BroadcastSendCompat;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The chat login: renewing the stored login (automatic login with the login token and key the
 * host keeps), loading the logged user, and the broadcasts that end a login (logout, conflict,
 * ban).
 */
public final class LoginRegisterHelper {
    private static final String TAG = "LoginRegisterHelper";
    /**
     * Actions of the same-app broadcasts sent below; receivers must register for these exact
     * strings.
     */
    public static final String ACTION_LOGOUT = "com.bradetix.mtchat.action.logout";
    public static final String ACTION_CONFLICT = "com.bradetix.mtchat.action.conflict";
    public static final String ACTION_ACCOUNT_BAN = "com.bradetix.mtchat.action.account_ban";

    /**
     * success is true only when the autoLogin chain ends with an empty message; otherwise msg
     * carries the reason.
     */
    public interface AutoLoginCallback {
        void onResult(boolean success, String msg);
    }

    private LoginRegisterHelper() {
    }

    /**
     * A user counts as valid only when it is non-null and its user id is non-empty.
     */
    public static boolean isUserValidation(User user) {
        return user != null && !TextUtils.isEmpty(user.getUserId());
    }

    /** Loads the logged user's profile from the server and keeps it as the current user. */
    public static void prepareUser(Activity activity) {
        String userId = UserStorage.getStorage().getUserId();
        // Without a stored user id there is nothing to load, so no request is made.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The emitted user is ignored because loadUser already stored it, and a failure is only
        // logged; the activity is not used.
        loadUser(userId).subscribe(user -> {
        }, e -> LogUtils.w(TAG, "prepareUser failed", e));
    }

    /**
     * Emits the user only for a Success with non-null data; every other result is filtered out, so
     * the Flowable can complete without emitting.
     */
    private static Flowable<User> loadUser(String userId) {
        return UserRepository.getUser(userId)
                .subscribeOn(Schedulers.io())
                .filter(result -> result instanceof Result.Success && ((Result.Success<User>) result).getData() != null)
                .map(result -> {
                    User user = ((Result.Success<User>) result).getData();
                    // Storing happens inside map on the io thread, before any subscriber receives
                    // the user.
                    UserStorage.getStorage().setUser(user);
                    return user;
                });
    }

    /**
     * Renews the login: the login token and, encrypted with the login key, who logs in and from
     * which device go to the server; its answer gives the new access keys, which are stored. Then
     * the user's profile is loaded. The callback comes on the main thread.
     */
    public static void autoLogin(Activity activity, AutoLoginCallback callback) {
        UserStorage storage = UserStorage.getStorage();
        String loginToken = storage.getLoginToken();
        String loginKey = storage.getLoginKey();
        // The token is sent as is and the key encrypts the identity, so if either is missing the
        // callback fails at once on the calling thread.
        if (TextUtils.isEmpty(loginToken) || TextUtils.isEmpty(loginKey)) {
            callback.onResult(false, "login token missing");
            return;
        }
        // The current time as text is the salt; it is sent both inside the encrypted JSON and in
        // plain beside it.
        String salt = String.valueOf(TimeUtils.sk_time_current_time());
        String data;
        try {
            JSONObject json = new JSONObject();
            json.put("userId", storage.getUserId());
            json.put("serial", AppStorage.getStorage().getDeviceId());
            json.put("salt", salt);
            // Only JSONException is caught here; encrypt reports its own failures as
            // IllegalStateException.
            data = LoginSecureHelper.encrypt(json.toString(), loginKey);
        } catch (JSONException e) {
            callback.onResult(false, e.getMessage());
            return;
        }
        String userId = storage.getUserId();
        UserRepository.autoLogin(loginToken, data, salt)
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    // Through this chain an empty string means success and any other string is the
                    // failure reason handed to the callback.
                    if (result instanceof Result.Success) {
                        EncryptedData encrypted = ((Result.Success<EncryptedData>) result).getData();
                        String plain = encrypted == null ? null
                                : LoginSecureHelper.decodeLoginResult(encrypted.getCode(), encrypted.getData());
                        // An absent answer, an empty code or data, or a failed decryption all come
                        // back as null.
                        if (plain == null) {
                            return Flowable.just("login result unreadable");
                        }
                        storage.saveAutoLoginResult(GsonUtils.fromJson(plain, LoginAuto.class));
                        // defaultIfEmpty turns a filtered-out profile into success too, since the
                        // new keys are already stored.
                        return loadUser(userId).map(user -> "").defaultIfEmpty("");
                    }
                    if (result instanceof Result.BusinessError) {
                        String msg = ((Result.BusinessError<?>) result).getResultMsg();
                        return Flowable.just(msg == null ? "auto login refused" : msg);
                    }
                    // Any other result is taken as Result.Error; String.valueOf turns a null
                    // message into the text "null".
                    return Flowable.just(String.valueOf(((Result.Error) result).getThrowable().getMessage()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> callback.onResult(msg.isEmpty(), msg),
                        e -> callback.onResult(false, String.valueOf(e.getMessage())));
    }

    public static void broadcastLogout(Context context) {
        BroadcastSendCompat.sendSameAppImplicit(context, new Intent(ACTION_LOGOUT));
    }

    public static void broadcastConflict(Context context) {
        BroadcastSendCompat.sendSameAppImplicit(context, new Intent(ACTION_CONFLICT));
    }

    public static void broadcastBan(Context context) {
        BroadcastSendCompat.sendSameAppImplicit(context, new Intent(ACTION_ACCOUNT_BAN));
    }
}
