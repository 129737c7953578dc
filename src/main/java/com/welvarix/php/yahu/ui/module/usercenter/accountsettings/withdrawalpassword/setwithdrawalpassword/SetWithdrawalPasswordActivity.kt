/*
 * Registers this screen with ARouter at /player/set/withdrawalPwd and reports that path plus a
 * ";Fragment" suffix through getRouterPath to its Hilt-generated base class.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/player/set/withdrawalPwd")
@AndroidEntryPoint
class SetWithdrawalPasswordActivity : Hilt_SetWithdrawalPasswordActivity<ViewBinding>() {
    override fun getRouterPath() = "/player/set/withdrawalPwd;Fragment"
}
