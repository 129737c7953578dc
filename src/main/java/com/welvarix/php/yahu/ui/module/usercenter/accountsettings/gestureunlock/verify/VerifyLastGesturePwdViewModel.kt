/*
 * Verifies the previously set gesture password and reacts to gesture-settings events shared
 * between screens. The second shared event only sets a flag, and the Pop effect is sent on the
 * next host resume. Disabling gestures clears the fingerprint flag in the data source and then
 * emits the first shared event.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify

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
class VerifyLastGesturePwdViewModel @Inject constructor(
    private val gestureSettingsSharedEvents: GestureSettingsSharedEvents,
) : AppViewModel() {
    /**
     * Set only by the second shared event and never reset, so every later host resume sends
     * another Pop.
     */
    private var isGestureSetSuccess: Boolean = false

    /**
     * 手势密码数据源
     */
    private val gestureLockDataSource: GestureLockDataSource = GestureLockLocalDataSource()

    /**
     * 获取手势密码答案
     */
    val gestureLockAnswer: String
        get() = gestureLockDataSource.gestureBackupAnswer

    /**
     * 是否显示手势轨迹
     */
    val isDisplayGestureTrack: Boolean
        get() = gestureLockDataSource.isGestureFingerprint()

    /**
     * The buffered channel holds effects while no collector is active, and receiveAsFlow gives
     * each effect to only one collector.
     */
    private val _effects = Channel<VerifyLastGestureEffect>(Channel.BUFFERED)
    val effects: Flow<VerifyLastGestureEffect> = _effects.receiveAsFlow()

    init {
        viewModelScope.launch {
            // This collection runs for the whole life of viewModelScope, so events from other
            // screens are recorded while this one is in the background.
            gestureSettingsSharedEvents.secondEvent.collect {
                isGestureSetSuccess = true
            }
        }
    }

    fun onHostResume() {
        if (isGestureSetSuccess) {
            viewModelScope.launch {
                _effects.send(VerifyLastGestureEffect.Pop)
            }
        }
    }

    /**
     * 验证成功后关闭手势解锁
     */
    fun successVerify2UnableGesture() {
        // The fingerprint flag is cleared before the first event is emitted, so listeners of that
        // event read the updated setting.
        gestureLockDataSource.setGestureFingerprint(false)
        gestureSettingsSharedEvents.emitFirstEvent()
    }
}
