/*
 * Copies the four strings and the result type from CommonSuccessFragment's arguments into its
 * fields. Each field keeps its current value when its key is absent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter注册自动注入
 */
class `CommonSuccessFragment$$ARouter$$Autowired` :
    ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommonSuccessFragment

        // Requires non-null arguments, such as the bundle built by CommonSucActivity's postcard;
        // with null arguments the !! throws.
        substitute.balance = substitute.arguments!!.getString("balance",substitute.balance)
        substitute.platform = substitute.arguments!!.getString("plat",substitute.platform)
        substitute.resultTitle = substitute.arguments!!.getString("resultTitle",substitute.resultTitle)
        substitute.discount = substitute.arguments!!.getString("discount",substitute.discount)
        substitute.resultType = substitute.arguments!!.getInt("type",substitute.resultType)
    }
}
