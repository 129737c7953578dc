/*
 * Binds the "/account/list" ARouter route to a Hilt entry-point activity whose router path adds a
 * ";Fragment" suffix to that same route.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/account/list")
class BillListActivity : Hilt_BillListActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/account/list;Fragment"
    }
}
