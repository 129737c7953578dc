/*
 * Builds the ordered list of step titles for an appeal type and publishes it, together with a
 * refresh-finished signal and step-switch requests, through three shared flows. loadSteps stores
 * the type, emits the list and then signals that the refresh is over. Each flow has no replay and
 * a single extra buffer slot, so only collectors that are already subscribed receive a value, and
 * a value emitted with no subscribers is dropped. The step numbers set here are 1-based and match
 * list position plus one, which the step adapter relies on.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealStepModel
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AppealViewModel : AppViewModel() {

    /**
     * Holds the type most recently passed to loadSteps and stays 0 until that call.
     */
    var appealType: Int = 0

    /**
     * When a subscriber has not yet taken the previous value, the one buffer slot is full and
     * tryEmit returns false.
     */
    private val _stepsResult = MutableSharedFlow<AppealStepsResult>(extraBufferCapacity = 1)
    val stepsResult: SharedFlow<AppealStepsResult> = _stepsResult.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private val _switchStep = MutableSharedFlow<SwitchStepEvent>(extraBufferCapacity = 1)
    val switchStep: SharedFlow<SwitchStepEvent> = _switchStep.asSharedFlow()

    /**
     * Types 1, 2 and 5 give three steps and types 3 and 4 give four; every list begins with
     * security verification and then submitting information. Any other value, including the
     * default 0, yields an empty list.
     */
    private fun buildSteps(appealType: Int): List<AppealStepModel> {
        val list = arrayListOf<AppealStepModel>()
        when (appealType) {
            1 -> {
                list.add(AppealStepModel().apply {
                    title = "安全验证"
                    step = 1
                })
                list.add(AppealStepModel().apply {
                    title = "提交信息"
                    step = 2
                })
                list.add(AppealStepModel().apply {
                    title = "重置手机"
                    step = 3
                })
            }

            2 -> {
                list.add(AppealStepModel().apply {
                    title = "安全验证"
                    step = 1
                })
                list.add(AppealStepModel().apply {
                    title = "提交信息"
                    step = 2
                })
                list.add(AppealStepModel().apply {
                    title = "联系电话"
                    step = 3
                })
            }

            3 -> {
                list.add(AppealStepModel().apply {
                    title = "安全验证"
                    step = 1
                })
                list.add(AppealStepModel().apply {
                    title = "提交信息"
                    step = 2
                })
                list.add(AppealStepModel().apply {
                    title = "重置邮箱"
                    step = 3
                })
                list.add(AppealStepModel().apply {
                    title = "联系电话"
                    step = 4
                })
            }

            4 -> {
                list.add(AppealStepModel().apply {
                    title = "安全验证"
                    step = 1
                })
                list.add(AppealStepModel().apply {
                    title = "提交信息"
                    step = 2
                })
                list.add(AppealStepModel().apply {
                    title = "重置密码"
                    step = 3
                })
                list.add(AppealStepModel().apply {
                    title = "联系电话"
                    step = 4
                })
            }

            5 -> {
                list.add(AppealStepModel().apply {
                    title = "安全验证"
                    step = 1
                })
                list.add(AppealStepModel().apply {
                    title = "提交信息"
                    step = 2
                })
                list.add(AppealStepModel().apply {
                    title = "联系电话"
                    step = 3
                })
            }
        }
        return list
    }

    /**
     * tryEmit fails only when the buffer slot is still occupied. The suspending emit in
     * viewModelScope then waits for room, so the refresh-finished signal is delayed rather than
     * lost, unless the ViewModel is cleared first.
     */
    private fun finishRefresh() {
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    /**
     * Emits the step list before the refresh signal, so a screen that stops its loading indicator
     * on refreshFinished already has the steps queued.
     */
    fun loadSteps(appealType: Int) {
        this.appealType = appealType
        val steps = buildSteps(appealType)
        _stepsResult.tryEmit(AppealStepsResult(steps))
        finishRefresh()
    }

    /**
     * Uses the same fallback as finishRefresh, so a step switch requested while an earlier one is
     * unconsumed is delivered later instead of being dropped.
     */
    fun requestSwitchStep(event: SwitchStepEvent) {
        if (!_switchStep.tryEmit(event)) {
            viewModelScope.launch { _switchStep.emit(event) }
        }
    }

}
