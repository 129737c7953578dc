/*
 * Hosts the rank list screen by wrapping a fragment resolved through ARouter and passing on the
 * tab to open.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.Presenter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/moment/red/list/rank")
class RedListRankListActivity : Hilt_RedListRankListActivity<ViewBinding>() {

    /**
     * The tab to preselect, read from the "index" extra and forwarded under the same key below.
     */
    @JvmField
    @Autowired(name = "index")
    var tabIndex: Int = 0

    /**
     * The hard cast throws if the route resolves to anything that is not a BaseFragment.
     */
    override fun createDefaultFragment(): BaseFragment<out Presenter<*>?, *> {
        return buildPostcard("/moment/red/list/rank;Fragment")
            .withInt("index", tabIndex)
            .navigation() as BaseFragment<out Presenter<*>?, *>
    }

}
