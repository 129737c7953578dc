/*
 * Routed password-retrieval activity that builds its default fragment from the fragment route and
 * passes the isAgent flag along.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseFragment;

/**
 * 找回密码
 *
 */
@Route(path = "/player/retrieve/pwd")
public class RetrievePasswordActivity extends Hilt_RetrievePasswordActivity {

    @Autowired
    public boolean isAgent;

    @Override
    public BaseFragment createDefaultFragment() {
        // isAgent is read when this runs and is passed on under the same key the activity received
        // it with.
        return (BaseFragment) buildPostcard("/player/retrieve/pwd;Fragment")
                .withBoolean("isAgent", isAgent)
                .navigation();
    }

}
