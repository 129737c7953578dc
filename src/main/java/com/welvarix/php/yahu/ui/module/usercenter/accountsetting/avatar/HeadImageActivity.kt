/*
 * Hilt-injected activity registered with ARouter at /setting/personalHeadImage; its only own
 * behavior is returning that route with a ";Fragment" suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/setting/personalHeadImage")
class HeadImageActivity : Hilt_HeadImageActivity<ViewBinding>() {

    override fun getRouterPath(): String {
        return "/setting/personalHeadImage;Fragment"
    }
}
