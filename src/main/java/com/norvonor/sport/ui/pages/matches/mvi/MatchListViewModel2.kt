/*
 * Drives a match list screen with a one-way pipeline from intents to state. Callers push intents
 * through sendIntent into a shared stream. Each intent type becomes a flow of partial changes, and
 * each change is folded onto the previous LoadingState. The result is shared as
 * eventsAndMarketsState. Each intent's conversion receives this ViewModel, which gives it access
 * to the request and to the local and remote data flows.
 */
package com.norvonor.sport.ui.pages.matches.mvi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.mvi.state.LoadingState
import com.norvonor.sport.ui.pages.matches.mvi.intent.EventsAndMarketsIntent
import com.norvonor.sport.ui.pages.matches.mvi.intent.EventsAndMarketsPartialChange
import com.norvonor.sport.ui.pages.matches.mvi.intent.toPartialChangeFlow
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class MatchListViewModel2 @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val serviceLocator: QYServiceLocator,
) : ViewModel() {

    // 创建请求类
    var request: EventsAndMarketsRequest.Request =
        EventsAndMarketsRequest.createLiveRequest("20203", false, 1, 0, 0, 0, null)
        private set


    /**
     * This flow has no replay and no buffer, so an intent is never stored for later collectors.
     * emit suspends until the current subscribers receive it, and here that subscriber is the
     * eagerly started state pipeline.
     */
    private val intents = MutableSharedFlow<EventsAndMarketsIntent>()

    /**
     * Passes an intent into the intent stream.
     */
    fun sendIntent(intent: EventsAndMarketsIntent) {
        // Launching the emit keeps sendIntent non-suspending for callers. Because the coroutine
        // belongs to viewModelScope, a pending emit is cancelled when the ViewModel is cleared.
        viewModelScope.launch { intents.emit(intent) }
    }

    /**
     * scan emits LoadingState.initial first, then applies each change's reduce to the previous
     * state. flowOn moves the conversion and the scan onto Dispatchers.Default, while catch and
     * toast run in viewModelScope's context. With replay 0, a subscriber sees only the states
     * produced after it subscribes.
     */
    val eventsAndMarketsState: SharedFlow<LoadingState> = intents
        .toPartialChangeFlow()
        .sendEvent()
        .scan(LoadingState.initial) { previousState, partialChange ->
            partialChange.reduce(previousState)
        }
        .flowOn(Dispatchers.Default)
        .catch { e ->
            toast(e.message ?: "")
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val eventChannel = Channel<Any>()
    /**
     * receiveAsFlow hands each element to only one collector. With the default rendezvous channel,
     * a send suspends until some collector receives it.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * 本地数据流
     */
    val localEventsAndMarketsFlow: Flow<EventsAndMarketsFlowWrapper> = flow {
        // Emits one wrapper holding an empty list and abort = false, then completes.
        emit(
            EventsAndMarketsFlowWrapper(
                uiModel = EventsAndMarketsUiModel(emptyList(), 1, PlatformIdentifier.OB),
                abort = false
            )
        )
    }

    /**
     * 远程数据流
     */
    fun remoteEventsAndMarketsFlow(request: IEventsAndMarketsRequest): Flow<EventsAndMarketsFlowWrapper> =
        flow {
            // The fetch targets the OB platform and returns a flow, and flatMapLatest follows that
            // flow. The outer flow emits only once, so no inner flow is ever replaced.
            emit(App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.OB, request))
        }.flatMapLatest {
            it.map { data ->
                if (data == null) {
                    // A null result becomes a wrapper with no model and abort = false. Any data
                    // becomes a wrapper with abort = true.
                    EventsAndMarketsFlowWrapper(uiModel = null, abort = false)
                } else {
                    EventsAndMarketsFlowWrapper(uiModel = data, abort = true)
                }
            }
        }

    private fun Flow<EventsAndMarketsPartialChange>.sendEvent(): Flow<EventsAndMarketsPartialChange> {
        return this.onEach {

        }
    }

    /**
     * intent转换为状态变化事件
     *
     * 		- filterIsInstance：过滤流中的元素，只保留特定类型的 Intent。
     *
     * 		filterIsInstance<EventsAndMarketsIntent.BannerIntent>(): 这个过滤操作会从原始的流中提取出所有类型为 EventsAndMarketsIntent.BannerIntent 的事件，并丢弃其他类型的事件。过滤后的流将只包含 BannerIntent 类型的事件。
     *
     * 		- toPartialChangeFlow：将过滤后的流（比如 BannerIntent）转换为 PartialChange 流。
     *
     * 		这个转换操作通过调用 toPartialChangeFlow 函数，将 BannerIntent 事件转换为 PartialChange 流。如果 BannerIntent 或其他事件需要转换为 PartialChange，这些转换逻辑会在 toPartialChangeFlow 函数中定义。
     */
    fun Flow<EventsAndMarketsIntent>.toPartialChangeFlow(): Flow<EventsAndMarketsPartialChange> {
        // Each intent type has its own flatMapLatest, so a new intent cancels only the unfinished
        // flow of its own type. The other types keep running concurrently. Intents of any other
        // subtype are dropped.
        return merge(
            filterIsInstance<EventsAndMarketsIntent.BannerIntent>()
                .flatMapLatest { it.toPartialChangeFlow(this@MatchListViewModel2) },
            filterIsInstance<EventsAndMarketsIntent.InitIntent>()
                .flatMapLatest { it.toPartialChangeFlow(this@MatchListViewModel2) },
            filterIsInstance<EventsAndMarketsIntent.MoreIntent>()
                .flatMapLatest { it.toPartialChangeFlow(this@MatchListViewModel2) },
            filterIsInstance<EventsAndMarketsIntent.LoopIntent>()
                .flatMapLatest { it.toPartialChangeFlow(this@MatchListViewModel2) }
        )
    }
}
