/*
 * Hosts the failure screen. ARouter injection fills "type" and "msg" into the fields.
 * createDefaultFragment then passes both to a CommonFailFragment built from its route, adding
 * fromAct=true to mark that the fragment sits inside this activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity

/**
 * 用法（@Autowired）：
 * 方式一：ARouter
 * ARouter.getInstance()
 * .build("/preferential/getFail")
 * .withInt("type", 1)
 * .withString("msg", msg)
 * .navigation()
 *
 * 方式二:  startActivity(Intent(requireContext(), CommonFailActivity::class.java).apply {
 *                     putExtra("type", 1)
 *                     putExtra("msg", msg)
 * })
 */
@Route(path = "/preferential/getFail")
class CommonFailActivity : BaseActivity<ViewBinding>() {

    /**
     * Stays 0 when the launching intent carries no "type".
     */
    @Autowired(name = "type")
    @JvmField
    var fragmentType: Int = 0

    @Autowired(name = "msg")
    @JvmField
    var failMessage: String = ""

    /**
     * Reads the injected fields, so it must run after injection. The route ends in ";Fragment",
     * and the result is cast to CommonFailFragment, which throws if the route yields another type.
     */
    override fun createDefaultFragment(): CommonFailFragment {
        return buildPostcard("/preferential/getFail;Fragment")
            .withString("msg", failMessage)
            .withBoolean("fromAct", true)
            .withInt("type", fragmentType)
            .navigation() as CommonFailFragment
    }
}
