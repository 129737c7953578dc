/*
 * Copies the "platformValue" Parcelable from the fragment arguments into
 * AppealDetailFragment.queryModel, matching that field's @Autowired name. The target must be an
 * AppealDetailFragment with non-null arguments, or the cast or !! throws. A missing key leaves
 * queryModel null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressQueryModel

class `AppealDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as AppealDetailFragment
        substitute.queryModel =
            substitute.arguments!!.getParcelable<AppealProgressQueryModel>("platformValue")
    }
}
