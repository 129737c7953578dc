package com.welvarix.php.yahu.ui.module.moment

import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import java.util.ArrayList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MomentSharedEvents {
    sealed class Event {
        data class BroadcastItemUpdated(val position: Int, val model: MomentHotSpotMultiItemModel?) : Event()
        data class HotspotItemUpdated(val position: Int, val model: MomentHotSpotMultiItemModel?) : Event()
        data class FollowerSelected(val model: MomentFollowFansModel) : Event()
        data class DynamicItemUpdated(val position: Int, val model: MomentDynamicModel?) : Event()
        data class VoteSuccess(val position: Int, val voteBean: VoteThemeBean) : Event()
        data class TaskRefresh(val tasks: ArrayList<MomentTaskBean>) : Event()
        data object UserFollowUpdated : Event()
        data object DynamicPublishSuccess : Event()
        data object SkipToDynamic : Event()
        data class GuessVoteSuccess(val beans: List<VoteThemeBean>) : Event()
    }

    /**
     * With no replay, an event emitted while nobody is collecting is lost, and a collector that
     * starts later never sees earlier events. The unlimited extra buffer lets tryEmit succeed
     * without suspending however far behind the slowest collector is.
     */
    private val _eventFlow = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = Channel.UNLIMITED
    )

    /**
     * Read-only view so that collectors cannot emit.
     */
    val eventFlow: SharedFlow<Event> = _eventFlow.asSharedFlow()

    fun emitBroadcastItemUpdated(position: Int, model: MomentHotSpotMultiItemModel?) {
        // tryEmit never suspends; with the unlimited buffer it does not fail while a collector
        // is active, so its result is not checked here. The other
        // emit methods behave the same way.
        _eventFlow.tryEmit(Event.BroadcastItemUpdated(position, model))
    }

    fun emitHotspotItemUpdated(position: Int, model: MomentHotSpotMultiItemModel?) {
        _eventFlow.tryEmit(Event.HotspotItemUpdated(position, model))
    }

    fun emitFollowerSelected(model: MomentFollowFansModel) {
        _eventFlow.tryEmit(Event.FollowerSelected(model))
    }

    fun emitDynamicItemUpdated(pos: Int, model: MomentDynamicModel?) {
        _eventFlow.tryEmit(Event.DynamicItemUpdated(pos, model))
    }

    fun emitVoteSuccess(position: Int, voteTheme: VoteThemeBean) {
        _eventFlow.tryEmit(Event.VoteSuccess(position, voteTheme))
    }

    fun emitTaskRefresh(tasks: ArrayList<MomentTaskBean>) {
        _eventFlow.tryEmit(Event.TaskRefresh(tasks))
    }

    fun emitUserFollowUpdated() {
        _eventFlow.tryEmit(Event.UserFollowUpdated)
    }

    fun emitDynamicPublishSuccess() {
        _eventFlow.tryEmit(Event.DynamicPublishSuccess)
    }

    fun emitSkipToDynamic() {
        _eventFlow.tryEmit(Event.SkipToDynamic)
    }

    fun emitGuessVoteSuccess(beans: List<VoteThemeBean>) {
        _eventFlow.tryEmit(Event.GuessVoteSuccess(beans))
    }
}
