/*
 * Serves the "/preferential/detail" route as an activity whose default fragment comes from the
 * "/preferential/detail;Fragment" route, with the "id" value forwarded.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseFragment;

@Route(path = "/preferential/detail")
public class PreferentialDetailActivity extends Hilt_PreferentialDetailActivity {

    /**
     * Starts at 0, and the autowired injector leaves it at 0 when the intent has no "id" extra.
     */
    @Autowired(name = "id")
    public int preferentialId;

    @Override
    public BaseFragment createDefaultFragment() {
        return (BaseFragment)
                buildPostcard("/preferential/detail;Fragment")
                        .withInt("id", preferentialId)
                        .navigation();
    }
}
