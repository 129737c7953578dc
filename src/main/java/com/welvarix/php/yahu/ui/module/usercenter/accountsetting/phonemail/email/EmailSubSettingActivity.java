/*
 * Routed host activity that picks its first fragment from the injected mode and forwards the
 * account to that fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseFragment;

@Route(path = "/player/emailSet")
public class EmailSubSettingActivity extends Hilt_EmailSubSettingActivity {
    @Autowired(required = true)
    public int mode;

    @Autowired
    public String account;

    @Override
    public BaseFragment createDefaultFragment() {
        // Modes 0 and 1 open the email form, mode 2 opens the modify entrance
        switch (mode) {
            case 0:
            case 1:
                // Both modes share one route, and the mode value is passed through unchanged
                // alongside account.
                return (BaseFragment) buildPostcard("/player/emailSet;Fragment").withInt("mode", mode).withString("account", account).navigation();
            case 2:
                return  (BaseFragment) buildPostcard("/player/phoneEmailModifyEntrance;Fragment").withBoolean("isPhone",false).withString("account", account).navigation();
            default:
                // Any other value, for example 3 or -1, falls back to the base activity's default
                // fragment.
                return super.createDefaultFragment();
        }
    }
}
