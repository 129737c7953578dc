/*
 * Fills a ChooseRmbFragment's fields from its arguments bundle, keeping current values for missing
 * keys.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.choose

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChooseRmbFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ChooseRmbFragment = target as ChooseRmbFragment
        // arguments!! throws NullPointerException if the fragment has no arguments. A missing list
        // key yields null.
        substitute.rmbDepositList =
            substitute.arguments!!.getSerializable("rmbDepositList") as ArrayList<com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel>?
        substitute.position = substitute.arguments!!.getInt("position", substitute.position)
        // getString returns the current maxRatio when the key is absent or maps to null.
        substitute.maxRatio = substitute.arguments!!.getString("maxRatio", substitute.maxRatio)
    }
}
