/*
 * Declares the operation-success screen's route and, through the getRouterPath override, names the
 * fragment route /player/phoneEmail/setSuccess;Fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 操作成功
 */
@Route(path = "/player/phoneEmail/setSuccess")
public class OperatingSuccessfulActivity extends Hilt_OperatingSuccessfulActivity {
    @Override
    public String getRouterPath() {
        return "/player/phoneEmail/setSuccess;Fragment";
    }
}
