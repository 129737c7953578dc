/*
 * Registers the coupons screen with ARouter and reports its route with ";Fragment" appended as the
 * router path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 自助优惠界面
 *
 */
@Route(path = "/preferential/coupons")
public class CouponsActivity extends Hilt_CouponsActivity {
    @Override
    public String getRouterPath() {
        return "/preferential/coupons;Fragment";
    }
}
