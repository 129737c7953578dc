/*
 * Activity registered at /user/appeal/success whose getRouterPath returns the route under which
 * AppealSuccessFragment is registered.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.success

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity

@Route(path = "/user/appeal/success")
class AppealSuccessActivity : BaseActivity<ViewBinding>() {
    override fun getRouterPath(): String = "/user/appeal/success;Fragment"

}
