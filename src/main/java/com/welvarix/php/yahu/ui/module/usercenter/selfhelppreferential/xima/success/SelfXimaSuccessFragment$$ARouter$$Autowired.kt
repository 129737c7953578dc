/*
 * Fills the target fragment's isCommit field from its arguments bundle. It also looks up a
 * serialization service through the router.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.success

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `SelfXimaSuccessFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelfXimaSuccessFragment
        // Arguments must be present or this throws. A missing key keeps the current value, false
        // by default.
        substitute.isCommit = substitute.arguments!!.getBoolean("isCommit", substitute.isCommit)
    }
}
