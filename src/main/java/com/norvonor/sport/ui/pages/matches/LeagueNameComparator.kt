/*
 * Orders LeagueUiModel values by comparing, uppercased, the trimmed text FindFirstLetter.toPinyin
 * returns for each trimmed league name.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.ui.pages.searchfilter.filter.FindFirstLetter
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

class LeagueNameComparator : Comparator<LeagueUiModel> {
    override fun compare(first: LeagueUiModel, second: LeagueUiModel): Int {
        // A null leagueName becomes the text "null" through toString and sorts as that word.
        val pinYin1 = FindFirstLetter.toPinyin(first.leagueName.toString().trim()).trim()
            .uppercase()
        val pinYin2 =
            FindFirstLetter.toPinyin(second.leagueName.toString().trim()).trim()
                .uppercase()
        return compareValues(pinYin1, pinYin2)
    }
}
