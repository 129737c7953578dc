/*
 * This detail screen is opened by its route path. It reads model and planId from the launch extras
 * and hosts a fragment resolved through the ";Fragment" route, passing both values on.
 */
package com.welvarix.php.yahu.ui.module.redlist.record.detail

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderModel
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.Presenter
import dagger.hilt.android.AndroidEntryPoint

/** 推单记录详情独立页 */
@Route(path = "/moment/redList/myOrderDetail")
@AndroidEntryPoint
class MyPushOrderDetailActivity : Hilt_MyPushOrderDetailActivity<ViewBinding>() {

    /**
     * This is null when the caller supplied no "model" extra, and it is forwarded as is.
     */
    @JvmField
    @Autowired(name = "model")
    var model: PushOrderModel? = null

    /**
     * This stays 0 when no "planId" extra is given.
     */
    @JvmField
    @Autowired(name = "planId")
    var planId: Int = 0

    /**
     * navigation() must yield a BaseFragment. A null result or another type fails this cast.
     */
    override fun createDefaultFragment(): BaseFragment<out Presenter<*>?, *> {
        return buildPostcard("/moment/redList/myOrderDetail;Fragment")
            .withSerializable("model", model)
            .withInt("planId", planId)
            .navigation() as BaseFragment<out Presenter<*>?, *>
    }
}
