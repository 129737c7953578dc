/*
 * Activity registered for the route /player/phoneEmail/setMain; getRouterPath reports that path
 * with a ;Fragment suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(
        path = "/player/phoneEmail/setMain"
)
public class PhoneOrEmailSetMainActivity extends Hilt_PhoneOrEmailSetMainActivity {
    @Override
    public String getRouterPath() {
        return "/player/phoneEmail/setMain;Fragment";
    }
}
