/*
 * Activity registered under the "/player/withdrawal" route. It hands its base class the same path
 * with a ";Fragment" suffix through getRouterPath.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/player/withdrawal")
class WithdrawalActivity : Hilt_WithdrawalActivity<ViewBinding>() {

    override fun getRouterPath(): String {
        return "/player/withdrawal;Fragment"
    }
}
