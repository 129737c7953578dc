/*
 * Copies route arguments into the fields of DepositSubmitThirdOrderFragment when ARouter injects
 * that fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel

class `DepositSubmitThirdOrderFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target.
        val substitute = target as DepositSubmitThirdOrderFragment
        // The `!!` throws when the fragment has no arguments bundle. A missing "mole" key keeps
        // the field's current value.
        substitute.mole = substitute.arguments!!.getInt("mole", substitute.mole)
        // Casting to nullable types lets missing "order" and "data" entries become null.
        substitute.order = substitute.arguments!!.getSerializable("order") as CurrencyPayUrlResponse?
        substitute.secondLevel = substitute.arguments!!.getSerializable("data") as SecondLevel?
        substitute.amount = substitute.arguments!!.getString("amount", substitute.amount)
    }
}
