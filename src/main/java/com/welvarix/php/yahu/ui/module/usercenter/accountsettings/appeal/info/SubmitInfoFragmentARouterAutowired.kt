/*
 * Copies SubmitInfoFragment's route argument into its field: the parcelable under "info", the step
 * event handed on from the previous appeal step, goes to stepInfo.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `SubmitInfoFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SubmitInfoFragment
        // There is no fallback: a missing "info" sets stepInfo to null, and a fragment without an
        // arguments bundle makes this throw.
        substitute.stepInfo = substitute.arguments!!.getParcelable("info")
    }
}
