/*
 * Copies the "googleSecretKey" argument into GooglePasswordInputFragment.secretKey when ARouter
 * injects the fragment. If no string is found, it logs an error and leaves the field null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.input

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" suffix of the target class name
class `GooglePasswordInputFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GooglePasswordInputFragment
        // The !! throws if the fragment has no arguments bundle. When the bundle lacks the key,
        // getString falls back to the field's current value.
        substitute.secretKey = substitute.arguments!!.getString("googleSecretKey", substitute.secretKey)
        if (null == substitute.secretKey) {
            Log.e("ARouter::", "The field 'googleSecretKey' is null, in class '" + GooglePasswordInputFragment::class.java.name + "!")
        }
    }
}
