/*
 * Screen opened through the routing path that receives userId, pageType and booleanValue as
 * injected extras. It hosts a fragment built from the fragment route, forwarding the same three
 * values unchanged.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/moment/FollowFansList")
class FollowFansActivity : Hilt_FollowFansActivity<ViewBinding>() {
    @JvmField
    @Autowired(name = "userId")
    var userId: String? = null

    /**
     * Marked required for the router. Without an extra, the field keeps 0.
     */
    @JvmField
    @Autowired(name = "pageType", required = true)
    var pageType: Int = 0

    @JvmField
    @Autowired(name = "booleanValue")
    var booleanValue: Boolean = false

    /**
     * The navigation result is cast to BaseFragment, so the fragment route must resolve to one or
     * the cast throws.
     */
    override fun createDefaultFragment(): BaseFragment<*, *> {
        return buildPostcard("/moment/FollowFansList;Fragment")
            .withString("userId", userId)
            .withInt("pageType", pageType)
            .withBoolean("booleanValue", booleanValue)
            .navigation() as BaseFragment<*, *>
    }
}
