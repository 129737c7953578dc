/*
 * Fills fromAct, titleBarText and url of CommonTitleHtmlDescriptionFragment from its argument
 * Bundle. For each key that is missing, the field keeps its current value (false, 0 or null). Only
 * url gets a null check, and that check logs instead of throwing, even though url and titleBarText
 * are marked required. The cast and each arguments!! throw if the target is wrong or has no
 * arguments.
 */
package com.welvarix.php.yahu.ui.module.common

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by its name to inject the fragment's arguments.
class `CommonTitleHtmlDescriptionFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: CommonTitleHtmlDescriptionFragment =
            target as CommonTitleHtmlDescriptionFragment
        substitute.fromAct = substitute.arguments!!.getBoolean("fromAct", substitute.fromAct)
        // A missing key leaves 0, which the fragment then returns as its centre title resource.
        substitute.titleBarText =
            substitute.arguments!!.getInt("titleBarText", substitute.titleBarText)
        substitute.url = substitute.arguments!!.getString("url", substitute.url)
        if (null == substitute.url) {
            Log.e(
                "ARouter::",
                "The field 'url' is null, in class '" + CommonTitleHtmlDescriptionFragment::class.java.getName() + "!"
            )
        }
    }
}
