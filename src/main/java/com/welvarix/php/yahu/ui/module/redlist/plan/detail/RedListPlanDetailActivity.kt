/*
 * Hosts the red-list plan detail screen: the three route extras are injected into fields by name
 * and handed unchanged to a detail Fragment reached through its own route.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.Presenter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 红榜 · 计划 详情 Activity，仅负责 ARouter 注入与详情 Fragment 挂载。
 *
 * ARouter 路径：`/red_list/planDetail`
 * Extra 参数：
 * - `id`: 计划 ID
 * - `isHome`: 是否从首页进入
 * - `isFromMasterInfoPage`: 是否从跟单人主页跳转过来
 */
@Route(path = "/red_list/planDetail")
@AndroidEntryPoint
class RedListPlanDetailActivity : Hilt_RedListPlanDetailActivity<ViewBinding>() {

    @Autowired(name = "id")
    @JvmField
    var planId: String? = null

    @Autowired(name = "isHome")
    @JvmField
    var isHome: Boolean = false

    @Autowired(name = "isFromMasterInfoPage")
    @JvmField
    var isFromMasterInfoPage: Boolean = false

    override fun createDefaultFragment(): BaseFragment<out Presenter<*>, *> {
        // The Fragment route is this Activity's path plus a ';Fragment' suffix; the extras keep
        // the same keys so the Fragment reads them by the same names, and the navigation result is
        // cast to the base Fragment type.
        return buildPostcard("/red_list/planDetail;Fragment")
            .withString("id", planId)
            .withBoolean("isHome", isHome)
            .withBoolean(
                "isFromMasterInfoPage",
                isFromMasterInfoPage
            )
            .navigation() as BaseFragment<out Presenter<*>, *>
    }
}
