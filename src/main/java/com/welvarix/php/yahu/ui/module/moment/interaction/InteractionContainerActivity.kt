/*
 * Hosts the interaction notice screen. The router fills in the update-count model from the extras,
 * and the default fragment is built from the fragment route with that model passed on under the
 * same key.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.moment.model.MomentUpdateCountModel
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/notice/InteractionNoticeContainer")
@AndroidEntryPoint
class InteractionContainerActivity : Hilt_InteractionContainerActivity<ViewBinding>() {

    /**
     * Stays null when the extra is absent, and is then forwarded as null.
     */
    @Autowired(name = "commonValue")
    @JvmField
    var updateCountModel: MomentUpdateCountModel? = null

    override fun createDefaultFragment(): BaseFragment<*, *> {
        return buildPostcard("/notice/InteractionNoticeContainer;Fragment")
            .withSerializable("commonValue", updateCountModel)
            .navigation() as BaseFragment<*, *>
    }
}
