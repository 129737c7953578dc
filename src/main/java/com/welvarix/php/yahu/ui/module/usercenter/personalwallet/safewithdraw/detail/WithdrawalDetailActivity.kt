/*
 * Routed screen that receives an order through ARouter injection and forwards it to a detail
 * fragment that the same router builds.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.ui.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/player/withdrawalDetails")
class WithdrawalDetailActivity : Hilt_WithdrawalDetailActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "order")
    var order: WithdrawalEBC2COrderResponse? = null

    /**
     * 创建默认的Fragment实例
     */
    override fun createDefaultFragment(): BaseFragment<*, *>? {
        // Passes order on under the same "order" key, so the fragment gets exactly what the
        // activity received; the non-null cast throws if navigation returns null.
        return buildPostcard("/player/withdrawalDetails;Fragment")
            .withSerializable("order", order)
            .navigation() as BaseFragment<*, *>
    }
}
