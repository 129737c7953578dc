/*
 * Reads the plan id (key id) and the isHome and isFromMasterInfoPage flags from a
 * RedListPlanDetailFragment's arguments into planId, isHome and fromMasterInfoPage.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `RedListPlanDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RedListPlanDetailFragment
        substitute.planId = substitute.arguments!!.getString("id", substitute.planId)
        // isHome may be null, so false is passed as the default; after this line the field is
        // never null, because getBoolean always returns a value.
        substitute.isHome = substitute.arguments!!.getBoolean("isHome", substitute.isHome ?: false)
        substitute.fromMasterInfoPage = substitute.arguments!!.getBoolean("isFromMasterInfoPage", substitute.fromMasterInfoPage)
    }
}
