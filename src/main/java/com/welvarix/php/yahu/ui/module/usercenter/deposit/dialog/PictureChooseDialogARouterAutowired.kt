/*
 * Copies the "showTakePhone" boolean from the dialog's arguments into its field, and keeps the
 * current value when the key is absent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PictureChooseDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: PictureChooseDialog = target as PictureChooseDialog
        // Throws if the dialog was created without an arguments Bundle.
        substitute.showTakePhone = substitute.arguments!!.getBoolean(
            "showTakePhone",
            substitute.showTakePhone
        )
    }
}
