/*
 * Activity routed at /invite/friend/rules; getRouterPath answers with that route plus a
 * ";Fragment" suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/invite/friend/rules")
public class InviteFriendRulesActivity extends Hilt_InviteFriendRulesActivity {

    @Override
    public String getRouterPath() {
        return "/invite/friend/rules;Fragment";
    }
}
