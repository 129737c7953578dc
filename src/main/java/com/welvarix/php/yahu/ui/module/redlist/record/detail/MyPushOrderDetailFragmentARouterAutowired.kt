/*
 * Reads a PushOrderModel under model and an int under planId from a MyPushOrderDetailFragment's
 * arguments.
 */
package com.welvarix.php.yahu.ui.module.redlist.record.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderModel

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `MyPushOrderDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyPushOrderDetailFragment
        // An absent key sets model to null rather than keeping it, and a value of another
        // Serializable type throws ClassCastException; arguments!! throws first if there is no
        // bundle.
        substitute.model = substitute.arguments!!.getSerializable("model") as PushOrderModel?
        substitute.planId = substitute.arguments!!.getInt("planId", substitute.planId)
    }
}
