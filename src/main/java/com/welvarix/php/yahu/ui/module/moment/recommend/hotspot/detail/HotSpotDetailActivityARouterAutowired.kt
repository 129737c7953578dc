/*
 * Reads six launch extras into a HotSpotDetailActivity: the detailInfo model, the pos index, the
 * circleId string and three flags, needRefreshData, isBroadcast and isHotSpot.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel

/**
 * Fills the activity's @Autowired fields from its intent extras; a missing key keeps the field's value.
 */
class `HotSpotDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HotSpotDetailActivity
        // The model has no fallback: without a detailInfo extra the field becomes null, and a
        // value of another type throws ClassCastException.
        substitute.detailInfo = substitute.intent.getSerializableExtra("detailInfo") as MomentHotSpotMultiItemModel?
        substitute.pos = substitute.intent.getIntExtra("pos", substitute.pos)
        substitute.needRefreshData = substitute.intent.getBooleanExtra("needRefreshData", substitute.needRefreshData)
        // The primitive reads take the field as their default; only this string read needs the
        // elvis, since getStringExtra has no default parameter.
        substitute.circleId = substitute.intent.getStringExtra("circleId") ?: substitute.circleId
        substitute.isBroadcast = substitute.intent.getBooleanExtra("isBroadcast", substitute.isBroadcast)
        substitute.isHotSpot = substitute.intent.getBooleanExtra("isHotSpot", substitute.isHotSpot)
    }
}
