/*
 * Backs the gesture unlock settings screen: it reads and writes gesture flags through a locally
 * built data source and reports state to the UI as effects sent through a buffered channel and
 * read as a flow. Every event from the shared settings events sends a disabled lock effect.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class GestureUnlockViewModel @Inject constructor(
    private val gestureSettingsSharedEvents: GestureSettingsSharedEvents // 手势设置共享事件
) : AppViewModel() {
    // 数据源
    private val gestureLockDataSource: GestureLockDataSource = GestureLockLocalDataSource()

    // 用于接收设置效果的通道
    private val _effects: Channel<GestureUnlockEffect> = Channel(Channel.BUFFERED)

    // 暴露给外部的设置效果流
    val effects: Flow<GestureUnlockEffect> = _effects.receiveAsFlow()

    init {
        viewModelScope.launch {
            // 每次收到事件时 更新手势锁为关闭状态
            gestureSettingsSharedEvents.firstEvent.collect {
                emitEffect(GestureUnlockEffect.ReSetupGestureLockEnabled(false))
            }
        }
    }

    // 发出设置效果
    private fun emitEffect(effect: GestureUnlockEffect) {
        // Sending inside a coroutine keeps callers non-suspending; the buffered channel holds
        // effects until the UI collects them, and receiveAsFlow hands each effect to only one
        // collector.
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    // 判断是否显示手势轨迹
    fun isDisplayGestureTrack(): Boolean {
        // The value comes from isGestureFingerprint, the flag that setGestureLockEnabled writes.
        return gestureLockDataSource.isGestureFingerprint
    }

    // 刷新手势锁启用状态
    fun refreshGestureLockEnabled() {
        // The lock counts as enabled only when the lock flag is set and a backup answer exists, so
        // a locked state with a null or empty answer reports false.
        val enable = gestureLockDataSource.isGestureLockLocked
                && !TextUtils.isEmpty(gestureLockDataSource.gestureBackupAnswer)
        emitEffect(GestureUnlockEffect.ReSetupGestureLockEnabled(enable))
    }

    // 判断手势锁是否启用
    fun isGestureLockEnabled(): Boolean {
        return gestureLockDataSource.isGestureLockLocked
    }

    // 设置是否显示手势轨迹
    fun setGestureTrackEnabled(enabled: Boolean) {
        gestureLockDataSource.setGestureVisible(enabled)
    }

    // 设置是否启用手势锁
    fun setGestureLockEnabled(enabled: Boolean) {
        gestureLockDataSource.setGestureFingerprint(enabled)
    }

}
