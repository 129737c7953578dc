/*
 * Hosts one fragment for the "/moment/myOperate" route, reading an integer type from the
 * navigation extras and passing it on to the fragment's route.
 */
package com.welvarix.php.yahu.ui.module.moment.information.myoperate

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment

/**
 * 我的操作容器页面。
 */
@Route(path = "/moment/myOperate")
class MyOperationActivity :
    Hilt_MyOperationActivity<ViewBinding>() {

    @Autowired
    @JvmField
    var type: Int = 0

    /**
     * Passes type on under the same key "type". If the extra was absent, the default 0 is
     * forwarded.
     */
    override fun createDefaultFragment(): BaseFragment<*, *> {
        return buildPostcard("/moment/myOperate;Fragment")
            .withInt("type", type)
            .navigation() as BaseFragment<*, *>
    }
}
