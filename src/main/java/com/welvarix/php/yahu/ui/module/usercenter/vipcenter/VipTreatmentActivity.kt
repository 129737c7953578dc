/*
 * A routed screen for the VIP center that hosts the fragment named by its router path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/user/vipCenter")
class VipTreatmentActivity : Hilt_VipTreatmentActivity<ViewBinding>() {

    // 宿主页面加载的 Fragment 路由
    override fun getRouterPath(): String {
        // Adds a Fragment suffix to the activity's own route.
        return "/user/vipCenter;Fragment"
    }
}
