/*
 * Copies the two boolean route arguments from the fragment's arguments Bundle into its fields.
 * When a key is missing, the field keeps its current value, because that value is passed as the
 * default.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired arguments of [VerifyLastGesturePwdFragment]; ARouter looks this class up by name.
 */
class `VerifyLastGesturePwdFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if the target is any other type.
    val substitute = target as VerifyLastGesturePwdFragment
    // arguments!! throws NullPointerException when the fragment was created without an arguments
    // Bundle.
    substitute.isCloseGestureEnable = substitute.arguments!!.getBoolean("isCloseGestureEnable",
        substitute.isCloseGestureEnable)
    substitute.isToResetGesture = substitute.arguments!!.getBoolean("isToResetGesture",
        substitute.isToResetGesture)
  }
}
