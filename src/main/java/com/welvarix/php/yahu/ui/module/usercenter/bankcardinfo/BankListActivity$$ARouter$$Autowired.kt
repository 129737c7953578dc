/*
 * Fills BankListActivity's isAgentBind and usdtWhite from the intent extras of the same names.
 * When an extra is absent, the field keeps its current value.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BankListActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // This cast throws if the target is anything other than a BankListActivity.
        val activity = target as BankListActivity
        activity.isAgentBind = activity.intent.getBooleanExtra("isAgentBind", activity.isAgentBind)
        activity.usdtWhite = activity.intent.getIntExtra("usdtWhite", activity.usdtWhite)
    }
}
