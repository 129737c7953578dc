/*
 * Fills CommonFailActivity's failMessage and fragmentType from its launching intent when ARouter
 * injects the activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter注册自动注入
 */
class `CommonFailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService : SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as CommonFailActivity
        // With no extras the current failMessage is kept, and a missing "msg" key also falls back
        // to it.
        activity.failMessage = if (null == activity.intent.extras) activity.failMessage!! else activity.intent.extras!!.getString("msg", activity.failMessage)
        // getIntExtra works without extras and keeps the current fragmentType when "type" is
        // absent.
        activity.fragmentType = activity.intent.getIntExtra("type", activity.fragmentType)
    }
}
