/*
 * QR-code screen of the share-promotion feature, registered with ARouter; getRouterPath returns
 * its route path with ";Fragment" appended.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 分享推广-二维码
 */
@Route(path = "/invite/friend/qrCode")
public class InviteFriendQrCodeActivity extends Hilt_InviteFriendQrCodeActivity {

    @Override
    public String getRouterPath() {
        return "/invite/friend/qrCode;Fragment";
    }

}
