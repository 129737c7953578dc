/*
 * Binds the welfare center fragment to its view model by starting collectors in the receiver
 * scope, so all of them are cancelled together with that scope; each suspends in its collect until
 * then.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts one collector per view model flow, each in its own child coroutine.
internal fun CoroutineScope.observeWelfareCenter(fragment: WelfareCenterFragment) {
    launch { fragment.observeBonusAmount() }
    launch { fragment.observeCalendarCache() }
    launch { fragment.observeCheckInState() }
    launch { fragment.observeClaimed() }
    launch { fragment.observeInProgress() }
    launch {
        fragment.viewModel.welfareExpired.collect { expired ->
            fragment.onExpiredDataLoaded(expired)
        }
    }
    // Null VIP info emissions are skipped rather than passed to the fragment.
    launch {
        fragment.viewModel.vipInfo.collect { vipInfo ->
            vipInfo?.let { fragment.handleVipDetail(it) }
        }
    }
    launch {
        // Empty privilege lists are ignored, and nonempty ones are copied into a new ArrayList
        // before the handoff.
        fragment.viewModel.vipPrivileges.collect { vipPrivileges ->
            if (vipPrivileges.isNotEmpty()) {
                fragment.setVipPrivileges(ArrayList(vipPrivileges))
            }
        }
    }
    launch {
        // While loading, only refreshCurrentChildList runs, and once loading ends,
        // refreshAllChildLists runs.
        fragment.viewModel.welfareListLoading.collect { loading ->
            if (loading) {
                fragment.refreshCurrentChildList()
            } else {
                fragment.refreshAllChildLists()
            }
        }
    }
    launch { fragment.observeEffects() }
}
