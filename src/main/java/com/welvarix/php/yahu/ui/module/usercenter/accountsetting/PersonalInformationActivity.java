/*
 * Concrete activity registered with ARouter at its route path; getRouterPath returns that same
 * path with a ";Fragment" suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/player/userinfo/setting")
public class PersonalInformationActivity extends Hilt_PersonalInformationActivity {
    @NonNull
    @Override
    public String getRouterPath() {
        return "/player/userinfo/setting;Fragment";
    }
}
