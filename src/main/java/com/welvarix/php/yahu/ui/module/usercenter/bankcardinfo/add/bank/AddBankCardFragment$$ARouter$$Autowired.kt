/*
 * Injects the route arguments into an AddBankCardFragment, reading its two autowired fields from
 * the fragment's arguments Bundle under their route keys.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddBankCardFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws if target is another type or arguments is null; a missing isBindAliPay keeps the
    // field's current value, and a missing alipayPair becomes null.
    val substitute = target as AddBankCardFragment
    substitute.bindAliPay = substitute.arguments!!.getBoolean(
        "isBindAliPay", substitute.bindAliPay)
    substitute.alipayAccountPair = (substitute.arguments!!.getSerializable(
        "alipayPair") as Pair<String, String>?)
  }
}
