/*
 * Activity registered with ARouter under a bonus transfer-out path; getRouterPath returns that
 * path with ";Fragment" appended.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/common/bonus/transferOut")
public class BonusTransferOutActivity extends Hilt_BonusTransferOutActivity {


    @Override
    public String getRouterPath() {
        return "/common/bonus/transferOut;Fragment";
    }
}
