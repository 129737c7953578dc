/*
 * Copies four navigation arguments from the fragment's argument Bundle into its fields when
 * ARouter injects it: resetLoginSuccess, isSuccess, retrievedAccount and unfreezeAccount.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `SecurityOperateFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other type.
        val substitute = target as SecurityOperateFragment
        // arguments!! requires a Bundle. Without one, inject throws. getString also falls back to
        // the field's value when the key maps to null.
        substitute.resetLoginSuccess = substitute.arguments!!.getString("resetLoginSuccess", substitute.resetLoginSuccess)
        substitute.isSuccess = substitute.arguments!!.getBoolean("isSuccess", substitute.isSuccess)
        substitute.retrievedAccount = substitute.arguments!!.getString("retrievedAccount", substitute.retrievedAccount)
        substitute.unfreezeAccount = substitute.arguments!!.getString("unfreezeAccount", substitute.unfreezeAccount)
    }
}
