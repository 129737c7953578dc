package com.welvarix.php.yahu.ui.module.usercenter.deposit

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

/**
 * Registered under /player/deposit, while getRouterPath returns the same path with a ";Fragment"
 * suffix.
 */
@Route(path = "/player/deposit")
@AndroidEntryPoint
class DepositActivity : Hilt_DepositActivity<ViewBinding>()
{
    override fun getRouterPath(): String = "/player/deposit;Fragment"
}
