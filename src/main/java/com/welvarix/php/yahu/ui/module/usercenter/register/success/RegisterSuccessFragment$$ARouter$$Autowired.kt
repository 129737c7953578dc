/*
 * Copies the "account" and "password" strings from the fragment's arguments into its fields,
 * keeping each field's current value when its key is absent from the Bundle.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.success

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the route arguments into the fragment's @Autowired fields.
class `RegisterSuccessFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RegisterSuccessFragment
    // The `!!` makes a missing arguments Bundle throw, so the fragment must be created with
    // arguments before this runs.
    substitute.account = substitute.arguments!!.getString("account", substitute.account)
    substitute.password = substitute.arguments!!.getString("password", substitute.password)
  }
}
