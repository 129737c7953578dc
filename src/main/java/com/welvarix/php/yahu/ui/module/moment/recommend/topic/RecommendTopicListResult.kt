/*
 * One loaded page of moment models, with flags marking the first page and further pages.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic

import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

data class RecommendTopicListResult(

    //数据
    val items: List<MomentDynamicModel>,

    //是否第一页
    val isFirstPage: Boolean,

    //是否有更多数据
    val hasMoreData: Boolean,
)
