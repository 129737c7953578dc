/*
 * Registers the self-help deposit screen under its route path; getRouterPath returns that same
 * route with a ";Fragment" suffix added.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/preferential/selfHelp/deposit")
@AndroidEntryPoint
class SelfHelpDepositActivity : Hilt_SelfHelpDepositActivity<ViewBinding>() {
    override fun getRouterPath() = "/preferential/selfHelp/deposit;Fragment"
}
