/*
 * Reads three launch extras into a RedListPlanDetailActivity: the plan id, sent as id and stored
 * in planId, and the isHome and isFromMasterInfoPage flags.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's @Autowired fields from its intent extras; a missing key keeps the field's value.
 */
class `RedListPlanDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Another target class throws ClassCastException here.
        val substitute = target as RedListPlanDetailActivity
        // The key is id, not planId; a string sent under planId is not read.
        substitute.planId = substitute.intent.getStringExtra("id") ?: substitute.planId
        substitute.isHome = substitute.intent.getBooleanExtra("isHome", substitute.isHome)
        substitute.isFromMasterInfoPage = substitute.intent.getBooleanExtra("isFromMasterInfoPage", substitute.isFromMasterInfoPage)
    }
}
