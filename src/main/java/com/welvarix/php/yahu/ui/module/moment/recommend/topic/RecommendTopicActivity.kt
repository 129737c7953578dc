/*
 * Routed screen that receives a topic through ARouter field injection and hands it, under the same
 * commonValue key, to the fragment built for its default content.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/***
 *热门动态，推荐动态话题
 * */
@Route(path = "/moment/hotTopic")
@AndroidEntryPoint
class RecommendTopicActivity:Hilt_RecommendTopicActivity<ViewBinding>() {

    /**
     * Null until injected from the commonValue extra; a null value is forwarded as is.
     */
    @JvmField
    @Autowired(name = "commonValue")
    var topicBean: MomentTopicBean? = null

    override fun createDefaultFragment(): BaseFragment<*, *> {
        // The cast assumes the fragment route resolves to a BaseFragment and throws otherwise.
        return buildPostcard("/moment/hotTopic;Fragment")
            .withSerializable("commonValue", topicBean).navigation() as BaseFragment<*, *>
    }


}
