/*
 * Routable activity for the supported-banks screen; its only logic returns the route path that
 * SupportBanksFragment declares in its own @Route annotation.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/player/supportBanks")
@AndroidEntryPoint
class SupportBanksActivity : Hilt_SupportBanksActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/player/supportBanks;Fragment"
    }
}
