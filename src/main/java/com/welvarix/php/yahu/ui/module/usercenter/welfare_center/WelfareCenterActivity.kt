/*
 * Registers an Activity under the "/welfare/center" route and fills it with a fragment looked up
 * through a second route path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@Route(
    path = "/welfare/center"
)
@AndroidEntryPoint
class WelfareCenterActivity : Hilt_WelfareCenterActivity<ViewBinding>() {

    /**
     * The cast needs that route to yield a BaseFragment; a null result or any other type makes it
     * throw.
     */
    override fun createDefaultFragment(): BaseFragment<*, *> =
        buildPostcard("/welfare/center;Fragment")
            .navigation() as BaseFragment<*, *>
}
