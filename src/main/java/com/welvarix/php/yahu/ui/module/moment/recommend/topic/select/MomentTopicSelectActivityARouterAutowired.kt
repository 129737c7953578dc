/*
 * Copies the "booleanValue" extra from the launching intent into
 * MomentTopicSelectActivity.selectable.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MomentTopicSelectActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as MomentTopicSelectActivity
        // When the extra is absent, the current field value, true by default, stays.
        substitute.selectable = substitute.intent.getBooleanExtra("booleanValue", substitute.selectable)

    }
}
