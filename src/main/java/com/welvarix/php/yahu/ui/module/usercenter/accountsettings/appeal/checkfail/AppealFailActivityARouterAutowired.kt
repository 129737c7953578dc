/*
 * Copies AppealFailActivity's intent extras into its fields: four strings, with key "id" going to
 * appealId and "status", "createTime" and "appealType" going to fields of the same names.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.checkfail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's @Autowired fields from its intent extras; a missing key keeps the field's value.
 */
class `AppealFailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AppealFailActivity
        // getStringExtra gives null for a missing key, and the elvis operator then keeps the
        // field's value; this reads the activity's intent, not a fragment arguments bundle.
        substitute.appealId = substitute.intent.getStringExtra("id") ?: substitute.appealId
        substitute.status = substitute.intent.getStringExtra("status") ?: substitute.status
        substitute.createTime = substitute.intent.getStringExtra("createTime") ?: substitute.createTime
        substitute.appealType = substitute.intent.getStringExtra("appealType") ?: substitute.appealType
    }
}
