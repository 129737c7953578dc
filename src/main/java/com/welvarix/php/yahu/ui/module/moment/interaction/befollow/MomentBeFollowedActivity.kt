/*
 * Routed activity that hosts a single fragment and passes its "idValue" extra on to it. ARouter
 * injects targetId; if the extra is absent it stays null and is forwarded as null.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction.befollow

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/notice/interactionBeFollow")
@AndroidEntryPoint
class MomentBeFollowedActivity : Hilt_MomentBeFollowedActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "idValue")
    var targetId: String? = null

    override fun createDefaultFragment(): BaseFragment<*, *> {
        // The fragment route receives the id under the same "idValue" key.
        return buildPostcard("/notice/interactionBeFollow;Fragment")
            .withString("idValue", targetId)
            .navigation() as BaseFragment<*, *>
    }

}
