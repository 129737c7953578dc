/*
 * Copies nine arguments into WithdrawalCommitSuccessFragment; each read uses its own key, so their
 * order has no effect.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `WithdrawalCommitSuccessFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Each line re-reads arguments through !!, so a fragment without an arguments bundle throws at
     * the first read.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WithdrawalCommitSuccessFragment
        // getString also falls back to the current msg when the key maps to null.
        substitute.msg = substitute.arguments!!.getString("msg", substitute.msg)
        // A missing key or a non-boolean value, such as the string "true", leaves isUsdt
        // unchanged.
        substitute.isUsdt = substitute.arguments!!.getBoolean("isUsdt", substitute.isUsdt)
        // Unlike the other fields, a missing "ebc2cOrder" key sets null, since getSerializable
        // takes no default.
        substitute.ebc2cOrder = substitute.arguments!!.getSerializable("ebc2cOrder") as WithdrawalEBC2COrderResponse?
        substitute.amount = substitute.arguments!!.getString("amount", substitute.amount)
        substitute.yjamount = substitute.arguments!!.getString("yjamount", substitute.yjamount)
        substitute.guaranteeExceptAmount = substitute.arguments!!.getString("guaranteeExceptAmount", substitute.guaranteeExceptAmount)
        substitute.guaranteeHandleFee = substitute.arguments!!.getString("guaranteeHandleFee", substitute.guaranteeHandleFee)
        substitute.isNormalBankOrC2C = substitute.arguments!!.getBoolean("isNormalBankOrC2C", substitute.isNormalBankOrC2C)
        substitute.account = substitute.arguments!!.getString("account", substitute.account)
    }
}
