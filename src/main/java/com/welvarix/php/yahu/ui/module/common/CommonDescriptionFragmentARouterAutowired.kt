/*
 * Copies contentUrl and titleBarText from the fragment's argument bundle into its fields, then
 * logs an error if contentUrl is still null.
 */
package com.welvarix.php.yahu.ui.module.common

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `CommonDescriptionFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommonDescriptionFragment
        // arguments!! throws a NullPointerException when the fragment was created without an
        // argument bundle.
        substitute.contentUrl = substitute.arguments!!.getString("contentUrl", substitute.contentUrl)
        substitute.titleBarText = substitute.arguments!!.getInt("titleBarText", substitute.titleBarText)
        // Only logged; a null contentUrl does not stop injection.
        if (null == substitute.contentUrl) {
            Log.e("ARouter::", "The field 'contentUrl' is null, in class '" + CommonDescriptionFragment::class.java.name + "!")
        }
    }
}
