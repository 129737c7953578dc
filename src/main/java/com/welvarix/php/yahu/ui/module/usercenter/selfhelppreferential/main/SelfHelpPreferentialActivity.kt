/*
 * Declares the routed self-help bonus activity on Hilt_SelfHelpPreferentialActivity with a plain
 * ViewBinding.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 自助红利
 */
@Route(path = "/preferential/selfHelp/main")
class SelfHelpPreferentialActivity : Hilt_SelfHelpPreferentialActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/preferential/selfHelp/main;Fragment"
    }
}
