/*
 * Fills a DynamicDetailFragment from its argument Bundle using the same five keys as the activity:
 * "dynamicItem", "pos", "isComment", "needRefreshData" and "circleId". The values go into
 * differently named fields.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `DynamicDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicDetailFragment
        // Every read uses arguments!!, so a fragment without a Bundle throws here; a missing
        // "dynamicItem" key sets dynamicModel to null instead of keeping it.
        substitute.dynamicModel = substitute.arguments!!.getSerializable("dynamicItem") as MomentDynamicModel?
        substitute.position = substitute.arguments!!.getInt("pos", substitute.position)
        substitute.commentMode = substitute.arguments!!.getBoolean("isComment", substitute.commentMode)
        substitute.needRefresh = substitute.arguments!!.getBoolean("needRefreshData", substitute.needRefresh)
        // getString with a default returns the field's own value when the key is missing.
        substitute.circleId = substitute.arguments!!.getString("circleId", substitute.circleId)
    }
}
