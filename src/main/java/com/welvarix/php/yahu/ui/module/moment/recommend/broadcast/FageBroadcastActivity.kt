/*
 * Screen at route /moment/fageBroadcast that hosts a fragment built for the broadcast id taken
 * from its launch extras.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/moment/fageBroadcast")
class FageBroadcastActivity : Hilt_FageBroadcastActivity<ViewBinding>() {

    /**
     * -1 stays when no "id" extra arrives.
     */
    @Autowired(name = "id")
    @JvmField
    var broadcastId: Int = -1

    override fun createDefaultFragment(): BaseFragment<*, *> {
        // Passes broadcastId on as "id"; a result that is not a BaseFragment makes the cast throw.
        return buildPostcard("/moment/fageBroadcast;Fragment")
            .withInt("id", broadcastId)
            .navigation() as BaseFragment<*, *>
    }
}
