package com.sk.weichat.helper;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bradetix.mtchat.R;
import com.mt.chat.internal.FlowableWrapper;
import com.sk.weichat.net.repository.YeePayRepository;
import com.sk.weichat.net.subscirber.BaseSubscriber;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.util.PreferenceUtils;

import java.util.HashMap;

/**
 * The Yeepay wallet of the logged chat user: what is paid through Yeepay (red packets, transfers)
 * is taken only once the user has opened the wallet.
 */
public final class YeepayHelper {
    private static final String KEY_OPENED = "yeepay_opened_";

    private YeepayHelper() {
    }

    /** True when the wallet is open; else asks the user to open it and returns false. */
    public static boolean checkOpenedOrAsk(Context context) {
        if (PreferenceUtils.getBoolean(context, openedKey(), false)) {
            return true;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.yeepay_open_ask)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> openAccount(context))
                .show();
        return false;
    }

    private static void openAccount(Context context) {
        FlowableWrapper.wrap(YeePayRepository.openAccount(new HashMap<>()))
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object result, String resultMsg) {
                        PreferenceUtils.putBoolean(context, openedKey(), true);
                    }
                });
    }

    private static String openedKey() {
        return KEY_OPENED + UserStorage.getStorage().getUserId();
    }
}
