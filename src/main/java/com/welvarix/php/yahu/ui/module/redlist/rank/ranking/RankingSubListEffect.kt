/*
 * Models one-time outcomes sent over the view model's effects channel; a follow success carries
 * the list position and the updated item.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank.ranking

import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingBean

/**
 * 排行榜子列表一次性副作用。
 *
 * [FollowSuccess] 表示对 [FollowSuccess.pos] 处条目的关注操作已成功。
 */
sealed class RankingSubListEffect {
    data class FollowSuccess(
        val pos: Int,
        val model: MonthlyRankingBean,
    ) : RankingSubListEffect()
}
