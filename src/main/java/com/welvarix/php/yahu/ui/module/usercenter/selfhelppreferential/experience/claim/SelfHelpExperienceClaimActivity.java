/*
 * Activity registered under "/preferential/experience/claim" whose getRouterPath returns that same
 * path with ";Fragment" appended.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 功能：体验金领取
 */
@Route(path = "/preferential/experience/claim")
public class SelfHelpExperienceClaimActivity extends Hilt_SelfHelpExperienceClaimActivity {

    @Override
    public String getRouterPath() {
        return "/preferential/experience/claim;Fragment";
    }
}
