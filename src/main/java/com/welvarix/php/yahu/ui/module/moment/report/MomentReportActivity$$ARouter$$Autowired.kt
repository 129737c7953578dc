/*
 * Copies four intent extras into a MomentReportActivity's fields. A field keeps its current value
 * when its extra is missing, so calling inject with any other object type throws
 * ClassCastException.
 */
package com.welvarix.php.yahu.ui.module.moment.report

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MomentReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MomentReportActivity

        // Bundle.getString already returns the default for a missing or null key. The elvis only
        // covers the case where there are no extras at all.
        substitute.momentId = substitute.intent.extras?.getString("idValue", substitute.momentId) ?: substitute.momentId

        // A missing extra leaves flag as it was, which starts as false.
        substitute.flag = substitute.intent.getBooleanExtra("booleanValue", substitute.flag)

        substitute.content = substitute.intent.extras?.getString("contentValue", substitute.content) ?: substitute.content

        substitute.targetUserId = substitute.intent.extras?.getString("beUserId", substitute.targetUserId) ?: substitute.targetUserId
    }
}
