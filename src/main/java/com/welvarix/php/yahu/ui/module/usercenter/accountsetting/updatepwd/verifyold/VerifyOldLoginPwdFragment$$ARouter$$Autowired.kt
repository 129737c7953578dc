package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired arguments of [VerifyOldLoginPwdFragment]; ARouter looks this class up by name.
 */
class `VerifyOldLoginPwdFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VerifyOldLoginPwdFragment
    // A missing key keeps the field's current value.
    substitute.isToGesture = substitute.arguments!!.getBoolean("isToGesture", substitute.isToGesture)
  }
}
