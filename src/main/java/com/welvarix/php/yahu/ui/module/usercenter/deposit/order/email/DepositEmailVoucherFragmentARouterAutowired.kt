/*
 * Copies the fragment's route arguments into its fields. The "order" and "data" entries are read
 * as Serializable and cast to their nullable types. The four string keys are read with each
 * field's current value as the default. The fragment's arguments must be set, because every read
 * uses !!.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel

class `DepositEmailVoucherFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as DepositEmailVoucherFragment
        val lookupPayOrder = fragment.arguments!!
        // The cast is to a nullable type, so a missing key gives null instead of throwing.
        fragment.payOrder = lookupPayOrder.getSerializable("order") as CurrencyPayUrlResponse?
        val lookupSecondLevelData = fragment.arguments!!
        fragment.secondLevelData = lookupSecondLevelData.getSerializable("data") as SecondLevel?
        fragment.amount = fragment.arguments!!.getString("amount", fragment.amount)
        fragment.merchantOrderId = fragment.arguments!!.getString("merchantOrderId", fragment.merchantOrderId)
        fragment.receiveEmail = fragment.arguments!!.getString("receiveEmail", fragment.receiveEmail)
        fragment.payeeName = fragment.arguments!!.getString("payeeName", fragment.payeeName)
    }
}
