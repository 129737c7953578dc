/*
 * Copies the "url" argument from a CommonHtmlDescriptionFragment's Bundle into its url field. When
 * the key is absent, the field keeps its current value. A url that is still null is only logged.
 * The cast and the arguments!! throw if the target is another type or has no arguments.
 */
package com.welvarix.php.yahu.ui.module.common

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by its name to inject the fragment's arguments.
class `CommonHtmlDescriptionFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: CommonHtmlDescriptionFragment = target as CommonHtmlDescriptionFragment
        substitute.url = substitute.arguments!!.getString("url", substitute.url);
        if (null == substitute.url) {
            Log.e("ARouter::", "The field 'url' is null, in class '" + CommonHtmlDescriptionFragment::class.java.getName() + "!")
        }
    }
}
