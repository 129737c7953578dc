@file:JvmName("MatchDataAnalysisCategoryResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.Category

/**
 * Takes the first value of a bracketed, comma separated score such as "[1,2]"; "0" otherwise.
 */
fun String?.extractScore(): String {
    // Example: "[2, 1]" gives "2". "3" and null give "0", and "[]" gives an empty string.
    return this?.takeIf { it.startsWith("[") && it.endsWith("]") }
        ?.trim('[', ']')
        ?.split(",")
        ?.getOrNull(0)
        ?.trim()
        ?: "0"
}

fun List<MatchAnalysisCategoryResponse>?.toUiModel(): List<Category> {
    // Both null and an empty list give an empty list.
    return this?.takeIf { it.isNotEmpty() }?.map { raw ->
        Category(raw.type,raw.name)
    }?: emptyList()
}
