/*
 * Sends a single ACTION_UPDATE broadcast with no extras through BroadcastSendCompat's same-app
 * helper, and the private constructor leaves only that static call.
 */
package com.sk.weichat.broadcast;

import android.content.Context;
import android.content.Intent;

import com.sk.weichat.util.BroadcastSendCompat;

/** Tells the contact and group lists (ContactsActivity) that rooms changed. */
public final class MucGroupUpdateUtil {
    public static final String ACTION_UPDATE = "com.bradetix.mtchat.action.cardcast.update_ui";

    private MucGroupUpdateUtil() {
    }

    public static void broadcastUpdateUi(Context context) {
        BroadcastSendCompat.sendSameAppImplicit(context, new Intent(ACTION_UPDATE));
    }
}
