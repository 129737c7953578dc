/*
 * Activity reached through the ARouter validate-account path; its router path override appends a
 * ";Fragment" suffix to that path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/registerLogin/validate/account")
public class ValidateAccountActivity extends Hilt_ValidateAccountActivity {

    @Override
    public String getRouterPath() {
        return "/registerLogin/validate/account;Fragment";
    }

}
