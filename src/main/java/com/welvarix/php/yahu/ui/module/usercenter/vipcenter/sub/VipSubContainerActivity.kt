/*
 * Opens the privilege container screen. Its two routed values are forwarded into the fragment that
 * it creates as its default content.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/user/privilegeContainer")
class VipSubContainerActivity : Hilt_VipSubContainerActivity<ViewBinding>() {

    /**
     * ARouter's Autowired injection writes fields directly, which needs JvmField on a Kotlin
     * property. A value not passed by the caller stays 0.
     */
    @JvmField
    @Autowired
    var subIndex: Int = 0

    @JvmField
    @Autowired
    var curLevel: Int = 0

    /**
     * Builds a postcard for the fragment route with both values attached. The cast requires that
     * the route resolves to a VipSubContainerFragment.
     */
    override fun createDefaultFragment(): VipSubContainerFragment {
        return buildPostcard("/user/privilegeContainer;Fragment")
            .withInt("subIndex", subIndex)
            .withInt("curLevel", curLevel)
            .navigation() as VipSubContainerFragment

    }
}
