/*
 * Copies launch-intent extras into a ChooseDepositActivity's fields, keeping each field's current
 * value when its extra is absent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.choose

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChooseDepositActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not a ChooseDepositActivity.
        val substitute: ChooseDepositActivity = target as ChooseDepositActivity
        // An absent list key yields null, which replaces whatever the field held before.
        substitute.depositList = substitute.intent.getSerializableExtra("depositList") as ArrayList<com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel>?
        substitute.rmbDepositList = substitute.intent.getSerializableExtra("rmbDepositList") as ArrayList<com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel>?
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        // Intent extras can be null when nothing was put, and then the current value stays.
        // getString also returns the current value when the key is missing or maps to null.
        substitute.maxRatio =
            if (null == substitute.intent.extras) substitute.maxRatio else substitute.intent.extras!!.getString(
                "maxRatio",
                substitute.maxRatio
            )
    }
}
