/*
 * Turns an InitIntent into Init changes: Loading first, then one Fail or Success per uiModel from
 * the merged local and remote sources, stopping after a wrapper marked abort.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformWhile

/**
 * 局部变更流程
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
fun EventsAndMarketsIntent.InitIntent.toPartialChangeFlow(
    vm: MatchListViewModel2
): Flow<Init> {
    return merge(vm.localEventsAndMarketsFlow, vm.remoteEventsAndMarketsFlow(request))
        .buffer() //使上游与collector能够并发
        .transformWhile { wrapper ->
            emit(wrapper.uiModel) //发射
            // The aborting wrapper's model is still emitted; returning false then ends the flow
            // and cancels both sources.
            !wrapper.abort //后续数据流是否终止，根据abort判断
        }
        .map {
            // Only a non-null model with an empty item list counts as no data.
            if (it?.items?.isEmpty() == true) {
                Init.Fail("no data!")
            } else {
                Init.Success(it!!)
            }
        }
        .onStart {
            emit(Init.Loading)
        }

}
