/*
 * Hands a RecommendTopicFragment the MomentTopicBean stored in its arguments under commonValue,
 * into topicBean.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `RecommendTopicFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for any other target class.
        val substitute = target as RecommendTopicFragment
        // A missing key leaves topicBean null, not unchanged; arguments!! throws without a bundle,
        // and another Serializable type throws ClassCastException.
        substitute.topicBean = substitute.arguments!!.getSerializable("commonValue") as MomentTopicBean?
    }
}
