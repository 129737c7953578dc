/*
 * Copies route arguments into WebViewFragment's fields: url and title as strings, isGame and
 * hideTitle as booleans, each keeping the field's current value when its key is absent. A missing
 * url is only logged, not rejected. The fragment must have arguments, since every read
 * force-unwraps them.
 */
package com.welvarix.php.yahu.ui.module.app.webview

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebViewFragment
        substitute.webUrl = substitute.arguments!!.getString("url", substitute.webUrl)
        if (substitute.webUrl == null) {
            Log.e(
                "ARouter::",
                "The field 'url' is null, in class '" + WebViewFragment::class.java.name + "!"
            )
        }

        substitute.title = substitute.arguments!!.getString("title", substitute.title)
        substitute.isGame = substitute.arguments!!.getBoolean("isGame", substitute.isGame)
        substitute.hideTitle = substitute.arguments!!.getBoolean("hideTitle", substitute.hideTitle)
    }
}
