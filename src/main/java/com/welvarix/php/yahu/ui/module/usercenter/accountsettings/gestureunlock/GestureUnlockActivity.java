/*
 * Entry screen for the gesture unlock route, whose router path is the route string with a
 * ";Fragment" suffix added.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 手势解锁界面
 */
@Route(path = "/user/securityCenter/unlock")
public class GestureUnlockActivity extends Hilt_GestureUnlockActivity {

    @Override
    public String getRouterPath() {
        return "/user/securityCenter/unlock;Fragment";
    }
}
