/*
 * ARouter calls inject with the fragment, and it copies two Bundle entries into it:
 * "isFromSplashPage" into fromSplashPage and "schemeUrl" into schemeUrl. Each read passes the
 * field's current value as the default, so the field's initializer is the fallback.
 */
package com.welvarix.php.yahu.ui.module.app.unlock

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `UnlockFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UnlockFragment
        // arguments!! throws when the fragment was created without a Bundle, before either field
        // is set.
        substitute.fromSplashPage = substitute.arguments!!.getBoolean("isFromSplashPage", substitute.fromSplashPage)
        substitute.schemeUrl = substitute.arguments!!.getString("schemeUrl", substitute.schemeUrl)
    }
}
