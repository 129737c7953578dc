/*
 * Routed activity for the Google verification binding screen. Its router path returns the same
 * route with a ";Fragment" suffix, unlike the plain annotation path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/setting/googleVerifyBind")
@AndroidEntryPoint
class GoogleVerifyBindActivity : Hilt_GoogleVerifyBindActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/setting/googleVerifyBind;Fragment"
    }
}
