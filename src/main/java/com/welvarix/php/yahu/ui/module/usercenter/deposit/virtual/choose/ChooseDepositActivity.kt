/*
 * Hosts the deposit-method chooser, where fields filled from the launching intent decide which
 * fragment is created and what arguments it gets. A type of 0 builds the virtual chooser fragment
 * with depositList. Any other value, including the default -1, builds the RMB chooser with
 * rmbDepositList and maxRatio. position is passed to both.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.choose

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel

@Route(path = "/player/choose/virtual/deposit")
class ChooseDepositActivity : BaseActivity<ViewBinding>() {

    @JvmField
    @Autowired
    var depositList: ArrayList<DepositListModel>? = null
    @JvmField
    @Autowired
    var rmbDepositList: ArrayList<DepositListModel>? = null
    @JvmField
    @Autowired
    var position: Int = -1
    @JvmField
    @Autowired
    var type: Int = -1
    @JvmField
    @Autowired
    var maxRatio: String = ""

    override fun createDefaultFragment(): BaseFragment<*, *> {
        return if (type == 0) {
            buildPostcard("/player/choose/virtual/deposit;Fragment")
                .withSerializable("depositList", depositList)
                .withInt("position", position)
                .navigation() as BaseFragment<*, *>
        } else {
            // This route string must match the @Route path on ChooseRmbFragment, and the argument
            // keys must match the keys that ChooseRmbFragment's injector reads.
            buildPostcard("/player/rmb/deposit;Fragment")
                .withSerializable("rmbDepositList", rmbDepositList)
                .withInt("position", position)
                .withString("maxRatio", maxRatio)
                .navigation() as BaseFragment<*, *>
        }
    }
}
