/*
 * Holds three string ranking lists, each defaulting to an empty list when the constructor omits
 * it.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class RedListHomeRankingResponse(
    val lianHongList: List<String> = arrayListOf(),
    val redOrderRateList: List<String> = arrayListOf(),
    val totalPopularityList: List<String> = arrayListOf(),
) : BaseProguard
