package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 赛事优选请求
 * */
data class MatchPreferredRequest(
    val matchType: String,
    val matchTypeOne: String,
    val pageNum: Int,
    val pageSize: Int
) : BaseProguard
