/*
 * Hosts the fragment that confirms a submitted rebate. It passes the isCommit flag from its own
 * launch on to the fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.success

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity

/**
 * <p>
 * 洗码提交成功提示界面
 *
 */
@Route(path = "/preferential/selfHelp/ximaSuc")
class SelfXimaSucActivity : BaseActivity<ViewBinding>() {
    /**
     * 标记，是显示的提交成功，还是一键返水成功
     */
    @JvmField
    @Autowired(name = "isCommit")
    var isCommit: Boolean = false

    /**
     * The flag sent on is whatever isCommit holds when this runs, so injection must come first.
     * The cast throws if the route resolves to another type.
     */
    override fun createDefaultFragment(): SelfXimaSuccessFragment =
        buildPostcard("/preferential/selfHelp/ximaSuc;Fragment")
            .withBoolean("isCommit", isCommit)
            .navigation() as SelfXimaSuccessFragment
}
