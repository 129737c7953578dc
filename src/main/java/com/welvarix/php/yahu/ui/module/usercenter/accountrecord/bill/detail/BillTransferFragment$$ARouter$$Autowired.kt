/*
 * Copies the "billID" and "billType" arguments from a BillTransferFragment's argument bundle into
 * its fields, keeping each field's current value when the key is absent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BillTransferFragment$$ARouter$$Autowired` :
    ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Expects a BillTransferFragment with non-null arguments, because the cast and the !!
        // calls throw otherwise.
        val substitute = target as BillTransferFragment?
        substitute!!.billId =
            substitute.arguments!!.getString("billID", substitute.billId)
        substitute.billType =
            substitute.arguments!!.getInt("billType", substitute.billType)
    }
}
