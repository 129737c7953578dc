/*
 * Registers this screen's route with Hilt injection and gives the base class a router path that
 * adds ";Fragment" to that route.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

/**
 * 洗码
 */
@Route(path = "/preferential/selfHelp/xima")
@AndroidEntryPoint
class SelfHelpXiMaActivity : Hilt_SelfHelpXiMaActivity<ViewBinding>() {
    override fun getRouterPath(): String = "/preferential/selfHelp/xima;Fragment"
}
