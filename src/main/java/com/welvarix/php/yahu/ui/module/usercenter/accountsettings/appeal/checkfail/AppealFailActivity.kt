/*
 * Hosts the appeal result screen. It receives the same four router arguments as the fragment it
 * opens. When asked for its default fragment, it builds a postcard to the fragment's route and
 * forwards each value under an unchanged key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.checkfail

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity

@Route(path = "/user/appealFail")
class AppealFailActivity : BaseActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "id")
    var appealId: String = ""

    @JvmField
    @Autowired(name = "status")
    var status: String = ""

    @JvmField
    @Autowired(name = "createTime")
    var createTime: String = ""

    @JvmField
    @Autowired(name = "appealType")
    var appealType: String = ""
    override fun createDefaultFragment() =
        buildPostcard("/user/appealFail;Fragment")
            .withString("id", appealId)
            .withString("status", status)
            .withString("createTime", createTime)
            .withString("appealType", appealType)
            .navigation() as AppealCheckFailFragment
}
