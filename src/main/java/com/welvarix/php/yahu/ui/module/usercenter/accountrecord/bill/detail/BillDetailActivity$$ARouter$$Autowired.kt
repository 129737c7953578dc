/*
 * Copies the launching intent's extras into a BillDetailActivity's autowired fields, so each field
 * keeps its current value when its extra is absent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BillDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives anything other than a BillDetailActivity, and a null
        // target also fails here.
        val substitute = target as BillDetailActivity
        // The elvis covers a missing extras bundle, so billID falls back to its existing value
        // instead of becoming null.
        substitute.billID = substitute.intent.extras?.getString("billID", substitute.billID) ?: substitute.billID
        substitute.billTitle = substitute.intent.extras?.getString("billTitle", substitute.billTitle) ?: substitute.billTitle
        substitute.billType = substitute.intent.getIntExtra("billType", substitute.billType)
        substitute.depositBill = substitute.intent.getBooleanExtra("depositBill", substitute.depositBill)
    }
}
