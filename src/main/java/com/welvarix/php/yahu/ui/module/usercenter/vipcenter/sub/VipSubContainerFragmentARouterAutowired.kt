/*
 * Copies curLevel and subIndex from the fragment's argument Bundle into its fields when ARouter
 * injects it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `VipSubContainerFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VipSubContainerFragment
        // arguments!! throws when the fragment has no Bundle. getInt keeps the current field value
        // for an absent key.
        substitute.curLevel = substitute.arguments!!.getInt("curLevel", substitute.curLevel)
        substitute.subIndex = substitute.arguments!!.getInt("subIndex", substitute.subIndex)
    }
}
