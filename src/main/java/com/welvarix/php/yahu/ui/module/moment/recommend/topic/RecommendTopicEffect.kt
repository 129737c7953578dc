/*
 * One-off outcomes for the topic screen; delete, like and vote results carry the position of the
 * affected item.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic

import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

sealed class RecommendTopicEffect {

    //删除成功
    data class  DeleteSuccess(val pos: Int): RecommendTopicEffect()

    //点赞成功
    data class LikeSuccess(val pos: Int,val model: MomentDynamicModel): RecommendTopicEffect()

    //投票成功
    data class  VoteSuccess(val pos: Int,val voteTheme: VoteThemeBean): RecommendTopicEffect()

    /**
     * Carries no data; only signals that the circle rule dialog should be shown.
     */
    data object ShowCircleRuleDialog: RecommendTopicEffect()
}
