/*
 * Loads the task list from the repository, splits it into newcomer and daily groups, and sends the
 * result to the page as one-shot effects. Page lifecycle calls drive loading: onPageCreate always
 * fetches, onPageResume fetches only after a portrait or nickname change set a flag, and a pull
 * refresh fetches without the loading indicator. Reward claims are guarded so only one runs at a
 * time, and a successful claim reloads the list.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentTaskTypeModel
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MomentTasksViewModel @Inject constructor(
    private val momentRepository: MomentDataSource,
    private val userProfileSharedEvents: UserProfileSharedEvents,
    private val momentSharedEvents: MomentSharedEvents,
) : AppViewModel() {

    /**
     * Set while a completeTask request is in flight and cleared on completion or error, so further
     * claim taps are ignored until then.
     */
    private var isRequestingIntegral = false

    /**
     * Buffered channel: each effect reaches one collector, and effects sent while nobody collects
     * wait in the buffer instead of being dropped.
     */
    private val effectsChannel = Channel<MomentTasksEffect>(Channel.BUFFERED)
    val effects: Flow<MomentTasksEffect> = effectsChannel.receiveAsFlow()
    /**
     * Signals the end of each fetch, success or failure; the one-slot buffer keeps emit from
     * suspending behind one slow collector, while with no collector the signal is lost.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Set from profile events while the page may be in the background; onPageResume clears it and
     * reloads once.
     */
    internal var pendingRefreshOnResume = false

    init {
        viewModelScope.launch {
            // Collects for the whole life of the view model; every other profile event is ignored.
            userProfileSharedEvents.events.collect { event ->
                when (event) {
                    is UserProfileSharedEvents.Event.PortraitUpdated,
                    is UserProfileSharedEvents.Event.NicknameUpdated,
                    -> pendingRefreshOnResume = true
                    else -> Unit
                }
            }
        }
    }

    private fun emitEffect(effect: MomentTasksEffect) {
        // Sending in a new coroutine keeps the subscriber callbacks from suspending; if the buffer
        // is full the send waits until the page collects.
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    private fun finishRefresh() {
        viewModelScope.launch {
            _refreshFinished.emit(Unit)
        }
    }

    // taskType 0: newcomer tasks, 1: daily tasks; other types are dropped
    private fun groupTasks(list: List<MomentTaskBean>): List<MomentTaskTypeModel> {
        val newList = mutableListOf<MomentTaskBean>()
        val dailyList = mutableListOf<MomentTaskBean>()
        // For task types [0, 1, 2, 1] this gives one newcomer and two daily tasks; the type 2 task
        // is in neither group, and both groups are returned even when empty.
        list.forEach { each ->
            when(each.taskType) {
                0 -> newList.add(each)
                1 -> dailyList.add(each)
            }
        }
        return listOf(
            MomentTaskTypeModel("新人任务", newList),
            MomentTaskTypeModel("日常任务", dailyList),
        )
    }

    private fun queryTasks(showLoading: Boolean) {
        if (showLoading) setLoading(true)
        // The subscriber is passed to addDisposable before subscribe, so the view model's
        // disposables hold it from the moment the request starts.
        val observable = momentRepository.getTasks()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<MomentTaskBean>>() {
            // Runs for every list getTasks emits; each one redraws the page, is shared and ends a
            // refresh.
            override fun onNext(list: List<MomentTaskBean>) {
                if (showLoading) setLoading(false)
                emitEffect(MomentTasksEffect.RenderMomentTasks(groupTasks(list)))
                // The recommend and dynamic pages show the current task from the same list.
                momentSharedEvents.emitTaskRefresh(ArrayList(list))
                finishRefresh()
            }

            override fun onComplete() {}

            // An error only hides loading and ends the refresh; no effect is sent, so the page
            // keeps its previous list.
            override fun onError(t: Throwable) {
                if (showLoading) setLoading(false)
                finishRefresh()
            }
        }
        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun onPageCreate() {
        queryTasks(true)
    }

    fun onPageResume() {
        if (pendingRefreshOnResume) {
            pendingRefreshOnResume = false
            queryTasks(true)
        }
    }

    fun refreshFromPull() {
        queryTasks(false)
    }

    fun commitReceiveIntegral(taskModel: MomentTaskBean) {
        if (isRequestingIntegral) return
        // A task without an id returns before the flag is set, so it cannot block later claims;
        // userTaskId may be passed as null.
        val taskId = taskModel.id?.toString() ?: return
        isRequestingIntegral = true
        val observable = momentRepository.completeTask(taskId, taskModel.userTaskId?.toString())
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                // The success effect is sent before the reload, and that reload does not show the
                // loading indicator.
                emitEffect(MomentTasksEffect.RenderReceiveSuccess(taskModel))
                queryTasks(false)
            }

            override fun onComplete() {
                // Cleared only here or in onError, so a second claim is refused until the request
                // fully completes.
                isRequestingIntegral = false
            }

            override fun onError(t: Throwable) {
                isRequestingIntegral = false
                // The flag is cleared first, so after the page resets its state the user can claim
                // again.
                emitEffect(MomentTasksEffect.ResetRequesting)
            }
        }
        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun notifySkipToDynamic() {
        // Only forwards to the shared events; no state in this view model changes.
        momentSharedEvents.emitSkipToDynamic()
    }
}
