/*
 * Routed activity that receives isAgentBind and usdtWhite through ARouter autowiring and passes
 * both on to the BankListFragment it builds as its default fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/player/bankCard/info")
@AndroidEntryPoint
class BankListActivity: Hilt_BankListActivity<ViewBinding>() {
    @Autowired(name = "isAgentBind")
    @JvmField
    var isAgentBind: Boolean = false
    @Autowired(name = "usdtWhite")
    @JvmField
    var usdtWhite: Int = 0
    /**
     * The fragment is looked up by the route path with the ";Fragment" suffix and then cast. A
     * route that gives any other type makes the cast throw.
     */
    override fun createDefaultFragment(): BankListFragment {
        return buildPostcard("/player/bankCard/info;Fragment")
            .withBoolean("isAgentBind",isAgentBind)
            .withInt("usdtWhite",usdtWhite)
            .navigation() as BankListFragment
    }
}
