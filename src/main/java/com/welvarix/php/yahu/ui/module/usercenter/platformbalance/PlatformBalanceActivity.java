/*
 * Platform balance activity reachable at route /platform/balance, whose router path carries a
 * Fragment suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/platform/balance")
public class PlatformBalanceActivity extends Hilt_PlatformBalanceActivity {
    @Override
    public String getRouterPath() {
        return "/platform/balance;Fragment";
    }
}
