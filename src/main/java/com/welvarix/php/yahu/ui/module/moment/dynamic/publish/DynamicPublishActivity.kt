/*
 * Hosts the dynamic-publish screen. ARouter injects an optional topic under the key commonValue,
 * and the activity passes it to the publish fragment's route under the same key. Back presses go
 * to that fragment.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.publish

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/moment/dynamicPublish")
@AndroidEntryPoint
class DynamicPublishActivity: Hilt_DynamicPublishActivity<ViewBinding>() {

    @Autowired(name = "commonValue")
    @JvmField
    var topic: MomentTopicBean? = null

    override fun createDefaultFragment(): BaseFragment<*,*> {
        return buildPostcard("/moment/dynamicPublish;Fragment")
            .withSerializable("commonValue",topic)
            .navigation() as BaseFragment<*,*>
    }

    override fun onBackPressed() {
        // super is not called, so a back press does nothing here by itself. It reaches
        // onBackPressedWithEdit only when the fragment in the content container is a
        // DynamicPublishFragment; otherwise it is ignored.
        var fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (fragment is DynamicPublishFragment) {
            fragment.onBackPressedWithEdit()
        }
    }
}
