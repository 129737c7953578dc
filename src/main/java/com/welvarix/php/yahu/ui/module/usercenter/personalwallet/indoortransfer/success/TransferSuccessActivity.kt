/*
 * Registers the transfer-success screen under "/player/transferSuccess" and reports
 * "/player/transferSuccess;Fragment" as its router path, the route TransferSuccessFragment is
 * registered under.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.success

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/player/transferSuccess")
class TransferSuccessActivity : Hilt_TransferSuccessActivity<ViewBinding>() {
    override fun getRouterPath(): String = "/player/transferSuccess;Fragment"
}
