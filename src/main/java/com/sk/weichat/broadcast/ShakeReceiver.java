package com.sk.weichat.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sk.weichat.ui.base.ActivityStack;
import com.sk.weichat.ui.base.BaseActivity;

/** A shake message came in: the open chat screen shakes (type 1, the peer shook). */
public class ShakeReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.bradetix.mtchat.action.shake_msg_notify";

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity top = ActivityStack.getInstance().top();
        if (top instanceof BaseActivity) {
            ((BaseActivity<?>) top).shake(intent.getIntExtra(ACTION, 1));
        }
    }
}
