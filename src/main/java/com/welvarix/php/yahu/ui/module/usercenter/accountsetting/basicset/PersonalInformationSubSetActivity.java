/*
 * Registers this activity under an ARouter path. getRouterPath() returns that path followed by
 * ";Fragment", which differs from the @Route value.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 资料->子设置
 */
@Route(path = "/player/userInfo/subSet")
public class PersonalInformationSubSetActivity extends Hilt_PersonalInformationSubSetActivity {

    @Override
    public String getRouterPath() {
        return "/player/userInfo/subSet;Fragment";
    }
}
