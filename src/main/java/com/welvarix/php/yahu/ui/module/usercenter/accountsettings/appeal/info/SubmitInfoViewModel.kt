/*
 * Checks the appeal identity step and sends the outcome to the screen as one-shot effects. The
 * screen sets the three image paths before it calls submit. submit requires those paths and the
 * name to be non-empty, then checks the name with UiUtils.isChineseName. Only then does it fill a
 * SwitchStepEvent and emit GoNextStep. Phone, email and bank are passed on without checks.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info

import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class SubmitInfoViewModel : AppViewModel() {
    var frontPath = ""
    var backPath = ""
    var handPath = ""
    /**
     * A buffered channel behind receiveAsFlow, so each effect goes to one collector and is not
     * replayed on resubscribe.
     */
    private val _effects = Channel<SubmitInfoEffect>(Channel.BUFFERED)
    val effects: Flow<SubmitInfoEffect> = _effects.receiveAsFlow()

    fun submit(name: String, phone: String, email: String, bank: String, baseInfo: SwitchStepEvent?) {
        if (frontPath.isEmpty() || backPath.isEmpty() || handPath.isEmpty() || name.isEmpty()) {
            _effects.trySend(SubmitInfoEffect.ShowEmptyTips)
            return
        }

        // A name that fails the format check gets a toast rather than an effect.
        if (!UiUtils.isChineseName(name)) {
            sendToast("姓名格式错误")
            return
        }

        (baseInfo ?: SwitchStepEvent()).also {
            // A given event is reused, so its other fields stay; otherwise a fresh one starts
            // here.
            it.step = 3
            it.name = name
            it.phone = phone
            it.email = email
            it.bank = bank
            it.frontPath = frontPath
            it.backPath = backPath
            it.handPath = handPath
        }.run { _effects.trySend(SubmitInfoEffect.GoNextStep(this)) }
    }
}
