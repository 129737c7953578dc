/*
 * Reads detailInfo, pos, needRefreshData, circleId, isBroadcast and isHotSpot from a
 * HotSpotDetailFragment's arguments, under keys equal to the field names.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `HotSpotDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Each read dereferences arguments!!, so a fragment without a bundle throws
        // NullPointerException on the first one.
        val substitute = target as HotSpotDetailFragment
        // Only this read overwrites with null when the key is absent; a different Serializable
        // type fails the cast.
        substitute.detailInfo = substitute.arguments!!.getSerializable("detailInfo") as MomentHotSpotMultiItemModel?
        substitute.pos = substitute.arguments!!.getInt("pos", substitute.pos)
        substitute.needRefreshData = substitute.arguments!!.getBoolean("needRefreshData", substitute.needRefreshData)
        // getString returns the default also for a key mapped to an explicit null.
        substitute.circleId = substitute.arguments!!.getString("circleId", substitute.circleId)
        substitute.isBroadcast = substitute.arguments!!.getBoolean("isBroadcast", substitute.isBroadcast)
        substitute.isHotSpot = substitute.arguments!!.getBoolean("isHotSpot", substitute.isHotSpot)
    }
}
