/*
 * Shows the account-retrieval screen as an activity whose default content is a fragment fetched
 * through ARouter.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseFragment;

/**
 * 找回账号: hosts the fragment route of the same path.
 */
@Route(path = "/player/retrieve/account")
public class RetrieveAccountActivity extends Hilt_RetrieveAccountActivity {

    @Override
    public BaseFragment createDefaultFragment() {
        // The route path carries a ";Fragment" suffix, so it names a route separate from this
        // activity's own.
        return (BaseFragment) buildPostcard("/player/retrieve/account;Fragment").navigation();
    }
}
