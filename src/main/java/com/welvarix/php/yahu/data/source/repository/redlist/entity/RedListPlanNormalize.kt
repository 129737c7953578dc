package com.welvarix.php.yahu.data.source.repository.redlist.entity

/**
 * The plan with its team names trimmed, a missing name read as empty, as the detail screens show them.
 */
fun normalizeTeamNames(model: RedListPlanCommonModel): RedListPlanCommonModel =
    model.copy(homeTeamName = model.homeTeamName?.trim().orEmpty(), awayTeamName = model.awayTeamName?.trim().orEmpty())
