/*
 * Fills the dialog's filterStatus from its arguments, reading the serializable value stored under
 * the "commonValue" key when ARouter injects it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BetRecordTypeFilterDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetDialog = target as BetRecordTypeFilterDialog
        val bundle = targetDialog.arguments
        // Throws if the dialog has no arguments Bundle; a missing key only leaves filterStatus
        // null.
        targetDialog.filterStatus = bundle!!.getSerializable("commonValue") as BetRecordTypeFilterDialog.FilterBetStatus?
    }
}
