/*
 * Registers this Hilt entry-point activity under /accountSettings/appealProgressQuery, and
 * getRouterPath returns that same path with a ;Fragment suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/accountSettings/appealProgressQuery")
class AppealRecordActivity : Hilt_AppealRecordActivity<ViewBinding>() {

    override fun getRouterPath(): String {
        return "/accountSettings/appealProgressQuery;Fragment"
    }
}
