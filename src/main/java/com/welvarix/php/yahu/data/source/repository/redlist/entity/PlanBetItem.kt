package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One bet of a plan: one is the market title, two the bet option, four the odds; five the market id,
 * handicapId and betItemsId the ids the plan detail sends back for the recommended bet.
 * competitionResults: "1" won, "2" lost, "3" draw; "0" and "4" not settled.
 */
data class PlanBetItem(
    val one: String? = null,
    val two: String? = null,
    val four: String? = null,
    val competitionResults: String? = null,
    val handicapId: String? = null, val five: String? = null, val betItemsId: String? = null,
) : BaseProguard
