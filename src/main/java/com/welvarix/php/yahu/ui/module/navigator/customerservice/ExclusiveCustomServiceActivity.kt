/*
 * Activity shell registered at the /service/myExclusive route; through getRouterPath it supplies
 * the route of the Fragment that holds the page content.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/service/myExclusive")
@AndroidEntryPoint
class ExclusiveCustomServiceActivity : Hilt_ExclusiveCustomServiceActivity<ViewBinding>() {

    // 承载页面内容的 Fragment 路由
    override fun getRouterPath(): String {
        return "/service/myExclusive;Fragment"
    }
}
