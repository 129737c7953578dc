/*
 * Registers this activity with ARouter under "/deposit/depositType" and reports a router path with
 * a ";Fragment" suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(
        path = "/deposit/depositType"
)
public class DepositTypeActivity extends Hilt_DepositTypeActivity {
    @Override
    public String getRouterPath() {
        return "/deposit/depositType;Fragment";
    }
}
