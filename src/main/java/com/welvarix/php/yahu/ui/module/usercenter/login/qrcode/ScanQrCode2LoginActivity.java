/*
 * Registers the activity at its route path. getRouterPath reports that path with a ";Fragment"
 * suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/login/scan/qrCode")
public class ScanQrCode2LoginActivity extends Hilt_ScanQrCode2LoginActivity {
    @Override
    public String getRouterPath() {
        return "/login/scan/qrCode;Fragment";
    }
}
