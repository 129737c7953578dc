/*
 * Routes at "/moment/report" to take four values: a moment id, a flag, content and a target user
 * id. The default fragment it builds opens "/moment/report;Fragment" and passes these values on
 * under the same keys, so both screens read identical extras.
 */
package com.welvarix.php.yahu.ui.module.moment.report

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/moment/report")
@AndroidEntryPoint
class MomentReportActivity : Hilt_MomentReportActivity<ViewBinding>(){

    @Autowired(name = "idValue")
    @JvmField
    var momentId: String? = null

    @Autowired(name = "booleanValue")
    @JvmField
    var flag: Boolean = false

    @Autowired(name = "contentValue")
    @JvmField
    var content: String? = null

    @Autowired(name = "beUserId")
    @JvmField
    var targetUserId: String? = null

    /**
     * The cast throws if navigation returns anything other than a BaseFragment.
     */
    override fun createDefaultFragment(): BaseFragment<*, *> {
        return buildPostcard("/moment/report;Fragment")
            .withString("idValue", momentId)
            .withBoolean("booleanValue", flag)
            .withString("contentValue", content)
            .withString("beUserId", targetUserId)
            .navigation() as BaseFragment<*, *>
    }

}
