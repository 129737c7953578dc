/*
 * Copies the realName and identityNumber strings from the fragment's arguments bundle into its
 * fields when ARouter injects it. Each read passes the field's current value as the default, so a
 * missing key leaves that field unchanged.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name: the target class name plus "$$ARouter$$Autowired"
class `RealNameVerifiedFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast is unchecked, so any other target type throws ClassCastException.
    val substitute = target as RealNameVerifiedFragment
    // arguments!! throws if the fragment was created without a bundle.
    substitute.realName = substitute.arguments!!.getString("realName", substitute.realName)
    if (null == substitute.realName) {
          Log.e("ARouter::", "The field 'realName' is null, in class '" +
              RealNameVerifiedFragment::class.java.name + "!")
    }

    substitute.identityNumber = substitute.arguments!!.getString("identityNumber", substitute.identityNumber)
    if (null == substitute.identityNumber) {
          Log.e("ARouter::", "The field 'identityNumber' is null, in class '" +
              RealNameVerifiedFragment::class.java.name + "!")
    }
  }
}
