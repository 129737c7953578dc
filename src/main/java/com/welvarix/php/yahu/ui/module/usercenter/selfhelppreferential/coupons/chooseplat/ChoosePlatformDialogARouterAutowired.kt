/*
 * Copies the dialog's argument bundle into its platformList and title fields. The list is read
 * with no default, so an absent key sets it to null and only logs an error, while the title falls
 * back to whatever the field already held.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel

/**
 * Fills the dialog's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `ChoosePlatformDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any other target class, and the arguments!! reads below throw when
        // the dialog has no bundle.
        val substitute = target as ChoosePlatformDialog
        @Suppress("UNCHECKED_CAST")
        substitute.platformList = substitute.arguments!!.getSerializable("platformList") as ArrayList<PlatformViewModel>?
        if (null == substitute.platformList) {
            Log.e("ARouter::", "The field 'platformList' is null, in class '" + ChoosePlatformDialog::class.java.name + "!")
        }
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
    }
}
