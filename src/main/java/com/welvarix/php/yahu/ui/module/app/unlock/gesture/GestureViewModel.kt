/*
 * Supplies the gesture screen with its expected answer and its track-visibility flag, both read
 * from GestureLockDataSource on every access rather than cached.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.gesture

import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GestureViewModel @Inject constructor(
    private val gestureLockDataSource: GestureLockDataSource
) : AppViewModel() {
    val gestureLockAnswer: String get() = gestureLockDataSource.getGestureBackupAnswer()

    // Display gesture track or not
    val isDisplayGestureTrack: Boolean get() = gestureLockDataSource.isGestureFingerprint
}
