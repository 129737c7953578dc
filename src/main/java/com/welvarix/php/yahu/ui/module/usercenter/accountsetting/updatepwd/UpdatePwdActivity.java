/*
 * Registers this activity at route /player/modify/pwd and reports that path with a ;Fragment
 * suffix from getRouterPath.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/player/modify/pwd")
public class UpdatePwdActivity extends Hilt_UpdatePwdActivity {

    @Override
    public String getRouterPath() {
        return "/player/modify/pwd;Fragment";
    }
}
