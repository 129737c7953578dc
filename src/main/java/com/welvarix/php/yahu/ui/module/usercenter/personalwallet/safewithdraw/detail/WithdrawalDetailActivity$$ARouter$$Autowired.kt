/*
 * Copies the activity's order out of its launch intent: inject casts the target to
 * WithdrawalDetailActivity and reads the serializable extra under the key "order".
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse

class `WithdrawalDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WithdrawalDetailActivity
        // A missing extra leaves order null, because the cast is to the nullable type.
        substitute.order =
            substitute.intent.getSerializableExtra("order") as WithdrawalEBC2COrderResponse?
    }
}
