/*
 * Copies the "withdrawalType" fragment argument into AddWalletFragment.withdrawalType, falling
 * back to the field's existing default.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddWalletFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    /**
     * The target must be an AddWalletFragment that has arguments set.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddWalletFragment
        substitute.withdrawalType = substitute.arguments!!.getInt("withdrawalType",  substitute.withdrawalType)
    }
}
