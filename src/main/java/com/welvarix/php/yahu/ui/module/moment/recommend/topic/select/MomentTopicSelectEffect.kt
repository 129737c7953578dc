package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select

import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean

/**
 * A closed set of effects whose only case carries a list of MomentTopicBean.
 */
sealed class MomentTopicSelectEffect {
    data class RenderTopicList(val list: List<MomentTopicBean>): MomentTopicSelectEffect()
}
