/*
 * Hosts the more-masters screen: the activity opened at the /moment/red/list/more route builds its
 * single fragment through the router and hands on the index it received.
 */
package com.welvarix.php.yahu.ui.module.redlist.more

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.Presenter

/**
 * <pre>
 *     desc      : 更多大神榜单
 * </pre>
 */
@Route(path = "/moment/red/list/more")
class RedListMoreMasterActivity : Hilt_RedListMoreMasterActivity<ViewBinding>() {

    /**
     * Defaults to 0 when no extra is given, and is forwarded unchanged to the fragment.
     */
    @JvmField
    @Autowired(name = "index")
    var index: Int = 0

    override fun createDefaultFragment(): BaseFragment<out Presenter<*>, *> {
        // The path must match the fragment's @Route, and the cast throws if navigation returns
        // null or another type.
        return buildPostcard("/moment/red/list/more;Fragment")
            .withInt("index", index)
            .navigation() as BaseFragment<out Presenter<*>, *>
    }
}
