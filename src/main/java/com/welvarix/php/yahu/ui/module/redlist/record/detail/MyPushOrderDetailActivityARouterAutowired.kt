/*
 * Fills a MyPushOrderDetailActivity's model and planId from its launch intent, so inject must run
 * before those fields are read.
 */
package com.welvarix.php.yahu.ui.module.redlist.record.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderModel

class `MyPushOrderDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)

        (target as MyPushOrderDetailActivity).apply {
            val substituteTarget = target
            // A missing "model" extra gives null. A missing "planId" falls back to the field's
            // current value, 0 by default.
            model = substituteTarget.getIntent().getSerializableExtra("model") as PushOrderModel?
            planId = substituteTarget.getIntent().getIntExtra("planId", substituteTarget.planId)
        }
    }

}
