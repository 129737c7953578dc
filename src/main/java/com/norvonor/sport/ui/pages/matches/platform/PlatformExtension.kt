/*
 * Shows or hides the date filter bar of the match list and feeds it dates. The bar is shown only
 * when the current market type name is one of the two listed names and the date list is non-null
 * and non-empty. If the bar has no date adapter yet, the fragment's own dateFilterAdapter is
 * filled and attached. Otherwise the adapter already attached is refilled.
 */
package com.norvonor.sport.ui.pages.matches.platform

import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.widget.DateFilterAdapter
import com.drake.brv.animation.CustomItemAnimator
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

fun MatchListFragment.updateDateFilter(dateList: List<SportCategory.FilterDate>?) {
    val currentMarketType = DataManager.getInstance().marketTypeName
    val isFilterMarketType = (currentMarketType == "早盘" || currentMarketType == "串关")
    // A null or empty list hides the bar, just as a non-matching market type does.
    if (!isFilterMarketType || dateList == null || dateList.isEmpty()) {
        binding.tabsDateType.setGone()
        return
    }

    binding.tabsDateType.setVisible()
    val oldAdapter = binding.tabsDateType.adapter as? DateFilterAdapter
    // A fresh item animator is set on every call, including when the adapter is only being
    // refilled.
    binding.tabsDateType.itemAnimator = CustomItemAnimator()
    // A missing adapter, or one of another type, fails the safe cast. The fragment's adapter is
    // then filled before it is attached, so the first layout already has the dates.
    if (oldAdapter == null) {
        dateFilterAdapter.updateItems(dateList)
        binding.tabsDateType.adapter = dateFilterAdapter
    } else {
        oldAdapter.updateItems(dateList)
    }
}
