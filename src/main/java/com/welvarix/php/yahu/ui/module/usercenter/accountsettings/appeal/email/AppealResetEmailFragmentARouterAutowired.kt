/*
 * Injects the route argument "info" into the fragment's step event by reading it as a parcelable
 * from the fragment's arguments.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent

class `AppealResetEmailFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an AppealResetEmailFragment with arguments set; otherwise the cast or
        // the !! throws.
        with((target as AppealResetEmailFragment)){
            stepEvent = arguments!!.getParcelable<SwitchStepEvent>("info")
        }
    }
}
