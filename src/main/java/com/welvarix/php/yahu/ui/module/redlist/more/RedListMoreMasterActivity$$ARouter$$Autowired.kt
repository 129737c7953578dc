/*
 * When ARouter injects it, fills RedListMoreMasterActivity's index from the launching intent's
 * "index" extra, keeping the field's current value if the extra is absent.
 */
package com.welvarix.php.yahu.ui.module.redlist.more

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RedListMoreMasterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is any other type.
        val substitute = target as RedListMoreMasterActivity
        substitute.index = substitute.getIntent().getIntExtra("index", substitute.index)
    }
}
