/*
 * Registers this activity for the verifyBank route. getRouterPath returns that same path with a
 * ";Fragment" suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/preferential/experience/verifyBank")
public class SelfHelpExperienceBankActivity extends Hilt_SelfHelpExperienceBankActivity {
    @Override
    public String getRouterPath() {
        return "/preferential/experience/verifyBank;Fragment";
    }
}
