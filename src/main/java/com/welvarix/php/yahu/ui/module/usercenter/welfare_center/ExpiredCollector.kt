/*
 * Acts as a FlowCollector bound to one fragment and receives expired welfare responses through
 * emit. Each response is forwarded to the fragment only when its view model reports an expired
 * result.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareExpiredResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ExpiredCollector(
    private val fragment: WelfareCenterFragment
) : FlowCollector<WelfareExpiredResponse> {

    private suspend fun handleExpiredResponse(response: WelfareExpiredResponse) {
        // Responses that arrive while hasExpiredResult is false are discarded, not queued.
        if (fragment.viewModel.hasExpiredResult()) fragment.onExpiredDataLoaded(response)
    }

    override suspend fun emit(value: WelfareExpiredResponse) {
        handleExpiredResponse(value)
    }
}
