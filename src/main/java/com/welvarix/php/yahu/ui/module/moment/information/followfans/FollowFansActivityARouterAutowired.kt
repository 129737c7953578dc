/*
 * Fills FollowFansActivity's routed fields from its launching intent. Each field's current value
 * serves as the default when the matching extra is absent.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FollowFansActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target other than FollowFansActivity.
        val activity = target as FollowFansActivity
        val bundle = activity.intent.extras
        // userId is read from the extras bundle only when one exists. Otherwise the field's
        // existing value is kept.
        activity.userId = if (null == bundle) activity.userId else bundle.getString(
            "userId",
            activity.userId
        )
        // getIntExtra and getBooleanExtra return the given default when the extra is missing, so
        // no bundle null check is needed.
        activity.pageType = activity.intent.getIntExtra(
            "pageType",
            activity.pageType
        )
        activity.booleanValue = activity.intent.getBooleanExtra(
            "booleanValue",
            activity.booleanValue
        )
    }
}
