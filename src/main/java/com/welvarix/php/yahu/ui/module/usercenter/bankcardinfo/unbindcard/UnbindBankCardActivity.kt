/*
 * Registers this screen with the router under "/unbind/bankCard". Its overridden router path adds
 * ";Fragment" to that path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/unbind/bankCard")
class UnbindBankCardActivity : Hilt_UnbindBankCardActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/unbind/bankCard;Fragment"
    }
}
