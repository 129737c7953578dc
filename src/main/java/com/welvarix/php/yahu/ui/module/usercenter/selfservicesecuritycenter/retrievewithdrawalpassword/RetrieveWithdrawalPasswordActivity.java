/*
 * Hosts the withdrawal-password retrieval screen, opened through its ARouter path, and passes its
 * isAgent flag on to the fragment it shows.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseFragment;

/**
 * 找回提款密码
 */
@Route(path = "/player/retrieve/withdrawalPwd")
public class RetrieveWithdrawalPasswordActivity extends Hilt_RetrieveWithdrawalPasswordActivity {

    @Autowired(name = "isAgent")
    public boolean isAgent;

    @Override
    public BaseFragment createDefaultFragment() {
        // The fragment is resolved by route with isAgent attached as an argument, and the result
        // of navigation() is cast to BaseFragment.
        return (BaseFragment) buildPostcard("/player/retrieve/withdrawalPwd;Fragment")
                .withBoolean("isAgent",isAgent)
                .navigation();
    }

}
