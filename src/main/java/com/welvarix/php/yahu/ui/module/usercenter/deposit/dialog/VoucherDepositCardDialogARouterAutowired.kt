/*
 * Injects merchantOrderId and secondLevel into the dialog from its arguments Bundle, which must be
 * non-null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel

class `VoucherDepositCardDialog$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: VoucherDepositCardDialog = target as VoucherDepositCardDialog
    // Keeps the field's current value when the key is absent.
    substitute.merchantOrderId = substitute.arguments!!.getString("merchantOrderId",
        substitute.merchantOrderId)
    // An absent "data" key yields null. A value of another type throws ClassCastException.
    substitute.secondLevel = substitute.arguments!!.getSerializable("data") as SecondLevel?
  }
}
