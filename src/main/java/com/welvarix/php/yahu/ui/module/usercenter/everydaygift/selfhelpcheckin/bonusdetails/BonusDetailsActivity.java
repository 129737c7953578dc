/*
 * Activity registered with ARouter at /preferential/account/bonusDetail; its router path adds a
 * ;Fragment suffix to that route.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 签到奖励红利账户
 *
 */
@Route(path = "/preferential/account/bonusDetail")
public class BonusDetailsActivity extends Hilt_BonusDetailsActivity {

    @Override
    public String getRouterPath() {
        return "/preferential/account/bonusDetail;Fragment";
    }
}
