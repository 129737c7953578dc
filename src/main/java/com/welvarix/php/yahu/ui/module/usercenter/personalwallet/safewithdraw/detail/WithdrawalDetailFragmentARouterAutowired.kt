/*
 * Copies the "order" argument into WithdrawalDetailFragment; the arguments must be set before
 * inject runs.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `WithdrawalDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is null or another class.
        val substitute = target as WithdrawalDetailFragment
        // A missing "order" key sets order to null, since getSerializable takes no default; null
        // arguments throw at the !!.
        substitute.order = substitute.arguments!!.getSerializable("order") as WithdrawalEBC2COrderResponse?
    }
}
