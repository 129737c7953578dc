/*
 * Copies the fragment's argument Bundle into its fields when ARouter injects it. mole and amount
 * fall back to their current values if the key is absent, while order and data are read as
 * Serializable and cast to nullable types, so a missing key leaves them null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel

// ARouter resolves this class by name as "<target class>$$ARouter$$Autowired".
class `DepositC2cThirdOrderFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DepositC2cThirdOrderFragment
        // Throws if the fragment has no arguments Bundle, and every read below needs the same
        // Bundle.
        substitute.mole = substitute.arguments!!.getInt("mole", substitute.mole)
        substitute.payOrder = substitute.arguments!!.getSerializable("order") as CurrencyPayUrlResponse?
        substitute.secondLevel = substitute.arguments!!.getSerializable("data") as SecondLevel?
        substitute.amount = substitute.arguments!!.getString("amount", substitute.amount)
    }
}
