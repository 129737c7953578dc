/*
 * Registers this screen under the router path "/instant/dynamic" and reports that same path with
 * ";Fragment" appended as its router path.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/instant/dynamic")
@AndroidEntryPoint
class InstantDynamicActivity : Hilt_InstantDynamicActivity<ViewBinding>() {

    override fun getRouterPath(): String {
        return "/instant/dynamic;Fragment"
    }
}
