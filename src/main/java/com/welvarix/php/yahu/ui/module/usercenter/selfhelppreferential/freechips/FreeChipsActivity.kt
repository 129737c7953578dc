/*
 * Declares the Hilt-injected activity that ARouter opens at "/preferential/freeChips".
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/preferential/freeChips")
class FreeChipsActivity : Hilt_FreeChipsActivity<ViewBinding>() {

    /**
     * Appends ";Fragment" to the route, giving "/preferential/freeChips;Fragment".
     */
    override fun getRouterPath(): String = "/preferential/freeChips" + ";" + "Fragment"
}
