/*
 * Registers the done activity at its route path. getRouterPath returns that path plus ";Fragment".
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/login/scan/qrCode/done")
public class ScanQrCode2LoginDoneActivity extends Hilt_ScanQrCode2LoginDoneActivity {
    @Override
    public String getRouterPath() {
        return "/login/scan/qrCode/done;Fragment";
    }
}
