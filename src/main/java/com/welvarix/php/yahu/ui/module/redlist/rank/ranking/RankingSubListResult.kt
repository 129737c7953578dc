package com.welvarix.php.yahu.ui.module.redlist.rank.ranking

import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingBean

/**
 * 排行榜子列表单页数据结果。
 *
 * @param items 当前页的榜单条目。
 * @param isFirstPage 服务端返回的是否为首页。
 * @param hasMoreData 是否还有下一页。
 */
data class RankingSubListResult(
    val items: List<MonthlyRankingBean>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
)
