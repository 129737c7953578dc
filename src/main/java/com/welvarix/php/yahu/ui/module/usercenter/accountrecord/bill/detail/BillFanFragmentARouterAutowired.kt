/*
 * Copies BillFanFragment's route arguments into its fields: inject casts the target, then reads
 * "billID", "billType" and "billTitle" from the arguments bundle into the fields of the same
 * names.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `BillFanFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BillFanFragment
        // Throws if the target is not a BillFanFragment or has no arguments bundle; a key that
        // holds null also keeps the old string.
        substitute.billID = substitute.arguments!!.getString("billID", substitute.billID)
        substitute.billType = substitute.arguments!!.getInt("billType", substitute.billType)
        substitute.billTitle = substitute.arguments!!.getString("billTitle", substitute.billTitle)
    }
}
