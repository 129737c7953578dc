/*
 * Hosts the moment main page: ARouter fills the three @JvmField extras, and createDefaultFragment
 * passes them under the same keys to the fragment route that holds the page's content.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment

@Route(path = "/moment/minePage")
class MomentMainPageActivity : Hilt_MomentMainPageActivity<ViewBinding>() {
    @JvmField
    @Autowired(name = "userName")
    var userName: String? = null

    @JvmField
    @Autowired(name = "userId")
    var userId: String? = null

    @JvmField
    @Autowired(name = "isShowPlanPage")
    var showPlanPage: Boolean = false

    /**
     * Forwards whatever the fields hold when this is called, so null, null and false go through if
     * nothing was injected.
     */
    override fun createDefaultFragment(): BaseFragment<*, *> {
        return buildPostcard("/moment/minePage;Fragment")
            .withString("userName", userName)
            .withString("userId", userId)
            .withBoolean("isShowPlanPage", showPlanPage)
            .navigation() as BaseFragment<*, *>
    }
}
