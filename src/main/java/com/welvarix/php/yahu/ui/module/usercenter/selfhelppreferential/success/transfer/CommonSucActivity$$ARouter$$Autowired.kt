/*
 * Fills CommonSucActivity's four text fields and its result type from the launching intent during
 * ARouter's injection step.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter注册自动注入
 */
class `CommonSucActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService : SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as CommonSucActivity

        // Each string keeps its current value, "" by default, when the intent has no extras or
        // lacks that key. For example, an intent carrying only "balance" leaves platform,
        // resultTitle and discount empty.
        activity.balance = if (null == activity.intent.extras) activity.balance!! else activity.intent.extras!!.getString("balance",activity.balance)
        activity.platform = if (null == activity.intent.extras) activity.platform!! else activity.intent.extras!!.getString("plat",activity.platform)
        activity.resultTitle = if (null == activity.intent.extras) activity.resultTitle!! else activity.intent.extras!!.getString("resultTitle",activity.resultTitle)
        activity.discount = if (null == activity.intent.extras) activity.discount!! else activity.intent.extras!!.getString("discount",activity.discount)
        // getIntExtra needs no extras check and falls back to the current resultType.
        activity.resultType = activity.intent.getIntExtra("type",activity.resultType)
    }
}
