/*
 * Registers the account settings activity under an ARouter path and reports its ";Fragment" path,
 * with Hilt injection from its superclass.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/player/account/setting")
public class AccountSettingsActivity extends Hilt_AccountSettingsActivity {

    @Override
    public String getRouterPath() {
        return "/player/account/setting;Fragment";
    }

}
