/*
 * Copies three launch extras into a MomentMainPageActivity: userName, userId and the
 * isShowPlanPage flag, which is stored in showPlanPage.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's @Autowired fields from its intent extras; a missing key keeps the field's value.
 */
class `MomentMainPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException before a field is touched.
        val substitute = target as MomentMainPageActivity
        // An absent key gives null, and the elvis reassigns the field its current value.
        substitute.userName = substitute.intent.getStringExtra("userName") ?: substitute.userName
        substitute.userId = substitute.intent.getStringExtra("userId") ?: substitute.userId
        substitute.showPlanPage = substitute.intent.getBooleanExtra("isShowPlanPage", substitute.showPlanPage)
    }
}
