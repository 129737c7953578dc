/*
 * Hosts the success screen. Five extras are injected into the fields, and createDefaultFragment
 * forwards them unchanged, with fromAct=true, to a CommonSuccessFragment built from its route.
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
 * .build("/preferential/getSuc")
 * .withInt("type", 1)
 * .withString("balance", money)
 * .withString("plat", platform)
 * .withString("discount", discount)
 * .withString("resultTitle", resultTitle)
 * .navigation()
 *
 * 方式二:  startActivity(Intent(requireContext(), CommonSucActivity::class.java).apply {
 *                     putExtra("type", 1)
 *                     putExtra("balance", money)
 *                     putExtra("plat", platform)
 *                     putExtra("discount", discount)
 *                     putExtra("resultTitle", resultTitle)
 * })
 */
@Route(path = "/preferential/getSuc")
class CommonSucActivity : BaseActivity<ViewBinding>() {

    /**
     * Chooses the layout the fragment shows; only values 0 to 3 have branches there.
     */
    @Autowired(name = "type")
    @JvmField
    var resultType: Int = 0

    @Autowired(name = "balance")
    @JvmField
    var balance: String = ""

    @Autowired(name = "plat")
    @JvmField
    var platform: String = ""

    @Autowired(name = "resultTitle")
    @JvmField
    var resultTitle: String = ""

    @Autowired(name = "discount")
    @JvmField
    var discount: String = ""

    /**
     * Must run after injection, because it copies the current field values into the fragment's
     * bundle under the same keys that CommonSuccessFragment's injector reads back.
     */
    override fun createDefaultFragment(): CommonSuccessFragment {
        return buildPostcard("/preferential/getSuc;Fragment")
            .withString("balance", balance )
            .withString("plat", platform )
            .withString("resultTitle", resultTitle )
            .withString("discount", discount )
            .withBoolean("fromAct",true)
            .withInt("type",resultType)
            .navigation() as CommonSuccessFragment
    }
}
