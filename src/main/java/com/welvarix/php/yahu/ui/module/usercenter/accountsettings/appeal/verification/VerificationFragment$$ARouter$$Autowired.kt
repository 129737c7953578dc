/*
 * Fills a VerificationFragment's switchEvent from the Parcelable stored under "info" in its
 * arguments, after looking up ARouter's SerializationService.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent

class `VerificationFragment$$ARouter$$Autowired` : ISyringe  {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as VerificationFragment
        // The cast fails for any other target type, and a fragment with no arguments Bundle throws
        // here.
        fragment.switchEvent = fragment.arguments!!.getParcelable<SwitchStepEvent>("info")
    }
}
