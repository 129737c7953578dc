/*
 * A routed activity with no logic of its own beyond giving its Hilt base class the @Route path
 * plus a ";Fragment" suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/preferential/free/bonus")
class FreeGiftMoneyActivity : Hilt_FreeGiftMoneyActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/preferential/free/bonus;Fragment"
    }
}
