/*
 * Hosts one fragment for the "/moment/myStatus" route, reading a boolean from the navigation
 * extras and passing it on to the fragment's route.
 */
package com.welvarix.php.yahu.ui.module.moment.information.status

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment

@Route(path = "/moment/myStatus")
class MomentDynamicStatusActivity :
    Hilt_MomentDynamicStatusActivity<ViewBinding>() {

    /**
     * The value is read from the extra named "booleanValue", not from the field's name. It is
     * false when absent and is forwarded under that same key.
     */
    @Autowired(name = "booleanValue")
    @JvmField
    var checkStatusType: Boolean = false

    override fun createDefaultFragment(): BaseFragment<*, *> {
        return buildPostcard("/moment/myStatus;Fragment")
            .withBoolean("booleanValue", checkStatusType)
            .navigation() as BaseFragment<*, *>
    }
}
