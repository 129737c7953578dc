/*
 * Reads a string list and two ints from a RedListPushOrderFragment's arguments: points, centerX
 * and centerY.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `RedListPushOrderFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RedListPushOrderFragment
        // No fallback here: an absent key sets points to null, replacing any list the field held.
        substitute.points = substitute.arguments!!.getStringArrayList("points")
        // getInt returns the field's value when the key is absent or holds another type.
        substitute.centerX = substitute.arguments!!.getInt("centerX", substitute.centerX)
        substitute.centerY = substitute.arguments!!.getInt("centerY", substitute.centerY)
    }
}
