/*
 * Copies route extras from the activity's intent into CommonDescriptionActivity's fields when
 * inject is called. Each field keeps its current value when its extra is absent.
 */
package com.welvarix.php.yahu.ui.module.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonDescriptionActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a CommonDescriptionActivity throws ClassCastException here.
        val substitute = target as CommonDescriptionActivity
        target.type = substitute.intent.getIntExtra("type", substitute.type)
        target.titleBarText = substitute.intent.getIntExtra("titleBarText", substitute.titleBarText)
        // url is read from the extras bundle only if one exists; with no bundle the field stays
        // unchanged.
        target.url =
            if (null == substitute.intent.getExtras()) substitute.url else substitute.intent.getExtras()!!
                .getString("url", substitute.url)
    }
}
