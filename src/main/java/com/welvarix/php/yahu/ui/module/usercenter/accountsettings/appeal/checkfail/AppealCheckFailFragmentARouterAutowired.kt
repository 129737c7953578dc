/*
 * Copies AppealCheckFailFragment's route arguments into its fields: four strings, with key "id"
 * going to appealId and "status", "createTime" and "appealType" going to fields of the same names.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.checkfail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `AppealCheckFailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AppealCheckFailFragment
        // Each getString keeps the field's value when its key is missing or holds null; the cast
        // and arguments!! throw for a wrong target or a missing bundle.
        substitute.appealId = substitute.arguments!!.getString("id", substitute.appealId)
        substitute.status = substitute.arguments!!.getString("status", substitute.status)
        substitute.createTime = substitute.arguments!!.getString("createTime", substitute.createTime)
        substitute.appealType = substitute.arguments!!.getString("appealType", substitute.appealType)
    }
}
