package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * A Hilt entry-point activity registered at the bailout route. Its router path is that same route
 * with a ";Fragment" suffix, which the base class reads.
 */
@AndroidEntryPoint
@Route(path = "/preferential/selfHelp/bailout")
class SelfHelpBailoutActivity : Hilt_SelfHelpBailoutActivity<ViewBinding>() {
    override fun getRouterPath(): String? {
        return "/preferential/selfHelp/bailout;Fragment"
    }
}
