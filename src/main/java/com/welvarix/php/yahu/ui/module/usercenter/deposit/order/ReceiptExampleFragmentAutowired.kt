/*
 * Copies router arguments into ReceiptExampleFragment by reading "subType" and "isReception" from
 * its arguments, falling back to each field's current value when a key is absent. getArguments()
 * is forced non-null, so injecting into a fragment without arguments throws.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReceiptExampleFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ReceiptExampleFragment
        substitute.subType =
            substitute.getArguments()!!.getString("subType",  substitute.subType)
        substitute.isReception =
            substitute.getArguments()!!.getBoolean("isReception",  substitute.isReception)
    }
}
