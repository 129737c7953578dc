/*
 * Copies the push-order activity's routed fields from its intent before the activity reads them.
 * The target must be a RedListPushOrderActivity, or the cast throws.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's @Autowired fields from its intent extras.
 */
class `RedListPushOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Looked up on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RedListPushOrderActivity
        // Unchecked cast: a missing extra gives null, but the element type is not verified.
        substitute.pointList = substitute.intent.getSerializableExtra("points")
                as ArrayList<String>?
        substitute.centerX = substitute.intent.getIntExtra("centerX", substitute.centerX)
        substitute.centerY = substitute.intent.getIntExtra("centerY", substitute.centerY)
    }
}
