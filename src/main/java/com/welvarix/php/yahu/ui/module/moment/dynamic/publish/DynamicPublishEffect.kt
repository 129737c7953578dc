/*
 * One-shot events the publish ViewModel sends to its screen: a follower picked, a topic picked, or
 * a finished publish. SelectFan and SelectTopic carry the chosen item.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.publish

import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel

internal sealed class DynamicPublishEffect {

    data class SelectFan(val model: MomentFollowFansModel) : DynamicPublishEffect()

    data class SelectTopic(val topic: MomentTopicBean) : DynamicPublishEffect()

    data object PublishSuccess : DynamicPublishEffect()
}
