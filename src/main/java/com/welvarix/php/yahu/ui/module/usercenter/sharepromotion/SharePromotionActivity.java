/*
 * Share-promotion screen registered with ARouter under its path; getRouterPath returns that path
 * with ";Fragment" appended.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 分享推广
 */
@Route(path = "/preferential/share/promotion")
public class SharePromotionActivity extends Hilt_SharePromotionActivity {

    @Override
    public String getRouterPath() {
        return "/preferential/share/promotion;Fragment";
    }

}
