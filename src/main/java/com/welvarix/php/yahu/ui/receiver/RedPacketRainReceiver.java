/*
 * Turns a broadcast, such as a tapped notification, into navigation, with the intent's action, a
 * class name, choosing the route. A RedPacketActivity action opens the red-packet rain screen
 * unless the progressing extra is true. A LoginActivity action opens login with closeSelfAction
 * and jumpToRedPacketRainAction both set true. Any other action does nothing.
 */
package com.welvarix.php.yahu.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvarix.php.yahu.ui.module.redpacket.RedPacketActivity;
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity;
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginFragment;

public class RedPacketRainReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(RedPacketActivity.class.getName(), action)) {
            // A missing extra reads as false, so an intent without it always opens the rain
            // screen.
            boolean progressing = intent.getBooleanExtra("RedPacketRainProgressingStatus", false);
            if (!progressing) {
                ARouter.getInstance().build("/preferential/redPacket/rain").navigation();
            }
        } else if (TextUtils.equals(LoginActivity.class.getName(), action)) {
            Bundle b = new Bundle();
            b.putBoolean(LoginFragment.closeSelfAction, true);
            b.putBoolean(LoginFragment.jumpToRedPacketRainAction, true);
            ARouter.getInstance().build("/login/login").with(b).navigation();
        }
    }
}
