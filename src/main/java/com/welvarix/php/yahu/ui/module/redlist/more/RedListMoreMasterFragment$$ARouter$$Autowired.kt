/*
 * When ARouter injects it, copies the "index" argument into RedListMoreMasterFragment, keeping the
 * current value if the key is missing.
 */
package com.welvarix.php.yahu.ui.module.redlist.more

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RedListMoreMasterFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RedListMoreMasterFragment
        // arguments!! throws NullPointerException when the fragment was created without an
        // arguments bundle.
        substitute.index = substitute.arguments!!.getInt("index", substitute.index)
    }
}
