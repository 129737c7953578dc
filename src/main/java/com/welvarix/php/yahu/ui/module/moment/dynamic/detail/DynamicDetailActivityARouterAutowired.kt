/*
 * Copies five intent extras into a DynamicDetailActivity: the serialized dynamic item, its
 * position, the comment flag, the refresh flag and the circle id. Every read except "dynamicItem"
 * passes the field's current value as the default. A missing "dynamicItem" sets that field to
 * null.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

/**
 * Fills the activity's @Autowired fields from its intent extras; a missing key keeps the field's value.
 */
class `DynamicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicDetailActivity
        // The cast is to a nullable type, so an absent extra gives null, but an extra of another
        // type throws ClassCastException.
        substitute.dynamicItem = substitute.intent.getSerializableExtra("dynamicItem") as MomentDynamicModel?
        substitute.pos = substitute.intent.getIntExtra("pos", substitute.pos)
        substitute.isComment = substitute.intent.getBooleanExtra("isComment", substitute.isComment)
        substitute.needRefreshData = substitute.intent.getBooleanExtra("needRefreshData", substitute.needRefreshData)
        // getStringExtra returns null for a missing key, and the Elvis operator then keeps the
        // current circleId.
        substitute.circleId = substitute.intent.getStringExtra("circleId") ?: substitute.circleId
    }
}
