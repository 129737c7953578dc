/*
 * Hosts the screen routed at "/moment/topicSelect", builds its default fragment by path and passes
 * the selectable flag on under the same "booleanValue" key it receives it by.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/moment/topicSelect")
class MomentTopicSelectActivity : Hilt_MomentTopicSelectActivity<ViewBinding>() {

    @Autowired(name = "booleanValue")
    @JvmField
    var selectable: Boolean = true

    override fun createDefaultFragment(): BaseFragment<*, *> {
        // The flag is read only at this call, so the fragment gets true unless a false value was
        // injected first.
        return buildPostcard("/moment/topicSelect;Fragment")
            .withBoolean("booleanValue", selectable)
            .navigation() as BaseFragment<*, *>
    }
}
