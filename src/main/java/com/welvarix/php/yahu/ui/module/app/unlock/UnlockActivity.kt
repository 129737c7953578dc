/*
 * Hosts the unlock screen as a routed activity: ARouter injects the splash-page flag and the
 * scheme URL, and createDefaultFragment passes both on to the fragment it looks up by route.
 */
package com.welvarix.php.yahu.ui.module.app.unlock

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/user/securityCenter/gesturePwdUnlock")
class UnlockActivity : Hilt_UnlockActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "isFromSplashPage")
    var fromSplashPage: Boolean = false

    @JvmField
    @Autowired
    var schemeUrl: String? = null

    /**
     * The cast fails if the route does not resolve to an UnlockFragment, and the extra keys must
     * match the fragment's Autowired names.
     */
    override fun createDefaultFragment(): UnlockFragment {
        // 通过路由获取 UnlockFragment 实例
        return buildPostcard("/user/securityCenter/gesturePwdUnlock;Fragment")
            .withBoolean("isFromSplashPage", fromSplashPage)
            .withString("schemeUrl", schemeUrl)
            .navigation() as UnlockFragment
    }

    // 禁用返回键
    override fun onBackPressed() {
        // 什么都不做，从而禁用返回功能
    }

}
