/*
 * Copies the route arguments idValue, booleanValue, contentValue and beUserId from the fragment's
 * arguments bundle into its matching fields, using each field's current value when a key is
 * absent. The fragment must have an arguments bundle, since every read uses a non-null assertion.
 */
package com.welvarix.php.yahu.ui.module.moment.report

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动注入
 */
class `MomentReportFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MomentReportFragment
    substitute.reportId = substitute.arguments!!.getString("idValue", substitute.reportId)
    substitute.anonymous = substitute.arguments!!.getBoolean("booleanValue", substitute.anonymous)
    substitute.content = substitute.arguments!!.getString("contentValue", substitute.content)
    substitute.targetUserId = substitute.arguments!!.getString("beUserId", substitute.targetUserId)
  }
}
