/*
 * Copies three values from the target fragment's argument bundle onto its fields: "order" and
 * "data" as Serializable objects, and "amount" as a string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `DepositEmailResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for a null target or for any other type.
        val substitute = target as DepositEmailResultFragment
        // arguments!! throws when the fragment has no bundle. A key that holds a different type
        // throws ClassCastException. An absent key returns null and overwrites the field, while
        // amount keeps its current value as the default.
        substitute.payUrlResponse = substitute.arguments!!.getSerializable("order") as CurrencyPayUrlResponse?
        substitute.secondLevel = substitute.arguments!!.getSerializable("data") as SecondLevel?
        substitute.amount = substitute.arguments!!.getString("amount", substitute.amount)
    }
}
