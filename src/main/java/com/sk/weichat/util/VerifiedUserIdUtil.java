package com.sk.weichat.util;

import android.text.TextUtils;

import java.util.List;

/** The ids of the verified accounts the server names: staff (inner) and deposit accounts. */
public final class VerifiedUserIdUtil {
    private static final String KEY_INNER = "verified_inner_user_ids";
    private static final String KEY_DEPOSIT = "verified_deposit_user_ids";

    private VerifiedUserIdUtil() {
    }

    public static void saveInnerUserIds(List<Long> ids) {
        PreferenceUtils.putString(AppUtils.getContext(), KEY_INNER, TextUtils.join(",", ids));
    }

    public static void saveDepositUserIds(List<Long> ids) {
        PreferenceUtils.putString(AppUtils.getContext(), KEY_DEPOSIT, TextUtils.join(",", ids));
    }
}
