/*
 * Saves a confirmed gesture pattern and reports the result. setGestureLockAnswer first writes the
 * enabled flag, the fingerprint flag and the answer to the local data source. It then sends a
 * one-shot SuccessfullySetup effect for the fragment and emits the shared second event.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureSettingsSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GestureLockSettingViewModel @Inject constructor(private val gestureSettingsSharedEvents: GestureSettingsSharedEvents) : AppViewModel() {
    /**
     * The data source is created directly here and is not supplied by injection.
     */
    private val gestureLockDataSource: GestureLockDataSource = GestureLockLocalDataSource()

    /**
     * The channel is buffered, so a send does not have to wait while the fragment is not
     * collecting. Through receiveAsFlow, each effect reaches only one collector.
     */
    private val _effects = Channel<GestureLockSettingEffect>(Channel.BUFFERED)
    val effects: Flow<GestureLockSettingEffect> = _effects.receiveAsFlow()

    fun setGestureLockAnswer(answer: String) {
        gestureLockDataSource.setGestureLockEnabled(true)
        gestureLockDataSource.setGestureFingerprint(true)
        gestureLockDataSource.setGestureBackupAnswer(answer)
        // send is a suspending call, so it runs in a coroutine, and emitSecondEvent does not wait
        // for it.
        viewModelScope.launch {
            _effects.send(GestureLockSettingEffect.SuccessfullySetup)
        }
        gestureSettingsSharedEvents.emitSecondEvent()
    }
}
