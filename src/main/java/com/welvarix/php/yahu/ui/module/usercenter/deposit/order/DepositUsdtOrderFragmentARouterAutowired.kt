/*
 * Copies the fragment's route arguments into its injected fields. It reads "mole" as an int and
 * "order" and "data" as serializable objects, then casts each value to its field's type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel

/**
 *    Description: Auto-generated ARouter injection class.
 */
class `DepositUsdtOrderFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as DepositUsdtOrderFragment
        // Passing the field's current value as the default keeps -1 when "mole" is absent; the !!
        // throws if the fragment has no arguments bundle.
        t.currencyType = t.getArguments()!!.getInt("mole", t.currencyType)
        t.orderResponse = t.getArguments()!!
            .getSerializable("order") as CurrencyPayUrlResponse?
        t.selectedChannel = t.getArguments()!!
            .getSerializable("data") as SecondLevel?
    }
}
