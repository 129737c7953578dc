/*
 * Entry screen for the gesture lock setting route. Its router path is the route string followed by
 * a ";Fragment" suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 手势解锁设置界面
 */
@Route(path = "/user/securityCenter/gestureLockSetting")
public class GestureLockSettingActivity extends Hilt_GestureLockSettingActivity {

    @Override
    public String getRouterPath() {
        return "/user/securityCenter/gestureLockSetting;Fragment";
    }
}
