/*
 * Copies "msg", "fromAct" and "type" from CommonFailFragment's arguments bundle into its fields.
 * Each field keeps its current value when its key is missing.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter注册自动注入
 */
class `CommonFailFragment$$ARouter$$Autowired` :
    ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommonFailFragment

        // Requires the fragment's arguments to be set before injection; with null arguments the !!
        // throws.
        substitute.message = substitute.arguments!!.getString("msg",substitute.message)
        substitute.fromActivity = substitute.arguments?.getBoolean("fromAct", substitute.fromActivity)!!
        substitute.fragmentType = substitute.arguments?.getInt("type",substitute.fragmentType)!!
    }
}
