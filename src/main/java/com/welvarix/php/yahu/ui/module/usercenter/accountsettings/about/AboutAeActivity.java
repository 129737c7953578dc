/*
 * Registers the /player/aboutAE activity with ARouter. Its default fragment is obtained by
 * navigating to the ";Fragment" path with isFromActivity set true and casting the result to
 * BaseFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.about;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseActivity;
import com.welvarix.php.yahu.ui.base.BaseFragment;

@Route(path = "/player/aboutAE")
public class AboutAeActivity extends BaseActivity {

    @Override
    public BaseFragment createDefaultFragment() {
        return (BaseFragment) buildPostcard("/player/aboutAE;Fragment").withBoolean("isFromActivity", true).navigation();
    }

}
