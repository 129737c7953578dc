/*
 * Receives JPush SDK callbacks. Most callbacks only log or defer to the superclass.
 * onNotifyMessageOpened parses the notification's extras JSON into a JPushType and routes by its
 * type code: the inbox, or login when no token is stored; the dynamic feed; or the main screen
 * with a role-based type. An exception thrown inside its try falls back to launching
 * SplashActivity in a new task.
 */
package com.welvarix.php.yahu.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.welvarix.commonlibrary.utils.kv.KeyValue;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.data.source.entity.app.JPushType;
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.php.yahu.ui.module.app.splash.SplashActivity;
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginFragment;
import com.welvarix.php.yahu.utils.GLogger;

public class YaHuJPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "YaHuJPushReceiver";

    /**
     * The alias, tag, check-tag and mobile-number result callbacks only pass through to the
     * superclass.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        GLogger.logErrorTag(TAG, "[onCommandResult] :" + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        GLogger.logDebugTag(TAG, "[onConnected] :" + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        GLogger.logErrorTag(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        GLogger.logErrorTag(TAG, "[onMultiActionClicked] :" + "用户点击了通知栏按钮");
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
        GLogger.logDebugTag(TAG, "[onNotificationSettingsCheck] isOn:" + b + ",source:" + i);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        GLogger.logErrorTag(TAG, "[onNotifyMessageArrived] :" + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        GLogger.logErrorTag(TAG, "[onNotifyMessageDismiss] :" + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        GLogger.logErrorTag(TAG, "[onNotifyMessageOpened] " + notificationMessage);

        // Parsing sits outside the try, so anything fromJson throws escapes this method instead of
        // reaching the splash fallback.
        JPushType jPushType = GsonUtils.fromJson(notificationMessage.notificationExtras, JPushType.class);
        try {
            // A null jPushType, or a null type, throws NullPointerException here, which the catch
            // turns into the splash start. Codes not listed do nothing.
            switch (jPushType.getType()) {
                case "0100":
                    // Login is judged by a non-empty stored token from RepositoryManager. Without
                    // one, login opens with flags to close itself and then go to messages.
                    if (!TextUtils.isEmpty(RepositoryManager.getInstance().getStoredToken())) {
                        ARouter.getInstance().build("/message/inbox").navigation();
                    } else {
                        Bundle b = new Bundle();
                        b.putBoolean(LoginFragment.closeSelfAction, true);
                        b.putBoolean(LoginFragment.jumpToMessageAction, true);
                        ARouter.getInstance().build("/login/login").with(b).navigation();
                    }
                    break;
                case "0200":
                    ARouter.getInstance().build("/instant/dynamic").navigation();
                    break;
                case "0400":
                    KeyValue keyValue = KeyValueUtils.getKeyValue();
                    String r = AccountRepository.Companion.getInstance().getUserRole();
                    // Unlike case 0100, the token is read from key-value storage under req_token.
                    // The role must also equal AGENT exactly. For example, a token set with role
                    // USER gives main_type 0, and a token with role AGENT gives 1.
                    boolean logIn = !TextUtils.isEmpty(keyValue.getString("req_token"))
                            && !TextUtils.isEmpty(r) && r.equals("AGENT");
                    // 自行打开应用
                    ARouter.getInstance().build("/main/main")
                            .withInt("main_type", logIn ? 1 : 0)
                            .navigation();
                    break;
            }
        } catch (Exception e) {
            // A receiver's context is no activity: the start screen opens in a task of its own.
            context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        GLogger.logErrorTag(TAG, "[onRegister] :" + s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
