/*
 * Shows ReceiveRedPacketFragment in android.R.id.content, and its base class handles injection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket;

import android.os.Bundle;

import com.welvarix.commonlibrary.utils.ActivityUtils;

public class ReceiveRedPacketActivity extends Hilt_ReceiveRedPacketActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ReceiveRedPacketFragment fragment = (ReceiveRedPacketFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when none is found.
        if (fragment == null) {
            fragment = ReceiveRedPacketFragment.newInstance();
            ActivityUtils.addFragment(getSupportFragmentManager(), fragment, android.R.id.content);
        }
    }
}
