/*
 * Activity registered with ARouter at "/player/account/thaw". Its getRouterPath returns that path
 * with ";Fragment" appended, and its Hilt base class supplies injection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/player/account/thaw")
public class AccountThawActivity extends Hilt_AccountThawActivity {
    @Override
    public String getRouterPath() {
        return "/player/account/thaw;Fragment";
    }
}
