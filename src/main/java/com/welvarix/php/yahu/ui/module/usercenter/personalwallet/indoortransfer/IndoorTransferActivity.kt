/*
 * Registers a screen under the "/player/transfer" route and reports that route with a ";Fragment"
 * suffix as its router path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/player/transfer")
class IndoorTransferActivity : Hilt_IndoorTransferActivity<ViewBinding>() {
    override fun getRouterPath(): String = "/player/transfer;Fragment"
}
