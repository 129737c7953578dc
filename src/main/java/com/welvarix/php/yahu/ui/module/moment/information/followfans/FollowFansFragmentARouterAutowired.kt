/*
 * Copies the user id, page type and select-mode flag from the fragment's Bundle, each under its
 * own key with the field's current value as the default.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `FollowFansFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FollowFansFragment
        // arguments!! throws when the fragment has no Bundle, before any field is set.
        substitute.userId = substitute.arguments!!.getString("userId", substitute.userId)
        substitute.pageType = substitute.arguments!!.getInt("pageType", substitute.pageType)
        // The select-mode flag is read from the generic key "booleanValue", so callers must store
        // it there, not under a key named after the field.
        substitute.selectMode = substitute.arguments!!.getBoolean("booleanValue", substitute.selectMode)
    }
}
