/*
 * Registers the account security activity under an ARouter path and reports its ";Fragment" path,
 * with Hilt injection from its superclass.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/player/accountSecurity")
public class AccountSecurityActivity extends Hilt_AccountSecurityActivity {

    @Override
    public String getRouterPath() {
        return "/player/accountSecurity;Fragment";
    }
}
