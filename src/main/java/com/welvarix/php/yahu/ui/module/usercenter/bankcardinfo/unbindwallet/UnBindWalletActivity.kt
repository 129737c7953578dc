/*
 * Registers the wallet-unbind screen with the router under "/unbind/wallet". Its overridden router
 * path adds ";Fragment" to that path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/unbind/wallet")
class UnBindWalletActivity : Hilt_UnBindWalletActivity<ViewBinding>() {

    override fun getRouterPath(): String {
        return "/unbind/wallet;Fragment"
    }

}
