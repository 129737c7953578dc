/*
 * Routed activity for the Google verification help screen; it reports the help fragment's route
 * through getRouterPath.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

/**
 * 谷歌验证帮助
 */
@Route(path = "/setting/googleHelp")
@AndroidEntryPoint
class GoogleHelpActivity : Hilt_GoogleHelpActivity<ViewBinding>() {
    /**
     * Matches the route declared on GoogleHelpFragment.
     */
    override fun getRouterPath(): String = "/setting/googleHelp;Fragment"
}
