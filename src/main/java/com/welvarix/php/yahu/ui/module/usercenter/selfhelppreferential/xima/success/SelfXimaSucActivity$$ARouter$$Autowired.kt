/*
 * Fills the target activity's isCommit field from its launching intent. It also looks up a
 * serialization service through the router.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.success

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `SelfXimaSucActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelfXimaSucActivity
        // A missing "isCommit" extra keeps the field's current value, which defaults to false.
        substitute.isCommit = substitute.intent.getBooleanExtra("isCommit", substitute.isCommit)
    }
}
