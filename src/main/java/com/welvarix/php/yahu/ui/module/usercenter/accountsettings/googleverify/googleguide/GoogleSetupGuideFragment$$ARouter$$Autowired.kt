/*
 * ARouter injector for GoogleSetupGuideFragment. It copies the googleSecretKey argument into the
 * fragment's field and logs an error when the field ends up null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googleguide

import android.util.Log

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `GoogleSetupGuideFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if given any other type.
        val substitute = `object` as GoogleSetupGuideFragment

        // The current field value is kept as the default when the key is missing. The !! throws if
        // the fragment has no arguments Bundle at all.
        substitute.googleSecretKey = substitute.arguments!!.getString(
            "googleSecretKey", substitute.googleSecretKey)
        // A null key is only logged, not thrown, so the fragment can still run with a null
        // googleSecretKey.
        substitute.googleSecretKey ?: Log.e("ARouter::",
            "The field '" + "googleSecretKey" + "' is null, in class '"
                    + GoogleSetupGuideFragment::class.java.name + "!")
    }

}
