package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's @Autowired fields from its intent extras; a missing key keeps the field's value.
 */
class `VipSubContainerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VipSubContainerActivity
        substitute.curLevel = substitute.intent.getIntExtra("curLevel", substitute.curLevel)
        substitute.subIndex = substitute.intent.getIntExtra("subIndex", substitute.subIndex)
    }
}
