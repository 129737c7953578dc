/*
 * Checks a typed password against the stored gesture-lock password and reports the result as
 * one-shot effects. verifyAnswer reads the encrypted value from the data source and decrypts it
 * with AESUtil. It then compares it to the input and sends a ValidationError or VerifiedSuccess
 * into a channel that the UI collects through effects.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.password

import android.text.TextUtils
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class PasswordViewModel @Inject constructor(
    private val gestureLockDataSource: GestureLockDataSource
) : AppViewModel() {

    /**
     * The channel is buffered, so trySend succeeds while no collector is active. receiveAsFlow
     * hands each effect to just one collector.
     */
    private val _effects = Channel<PasswordEffect>(Channel.BUFFERED)
    val effects: Flow<PasswordEffect> = _effects.receiveAsFlow()

    fun isGestureLockLocked(): Boolean {
        return gestureLockDataSource.isGestureLockEnabled()
    }

    fun verifyAnswer(answer: String) {
        if (TextUtils.isEmpty(answer)) {
            _effects.trySend(PasswordEffect.ValidationError(UiUtils.getStringFromApp(R.string.password_is_empty)))
            return
        }
        try {
            val ruleRaw = gestureLockDataSource.getGesturePassword()
            val rules = AESUtil.decrypt(ruleRaw, "YOUR_AES_KEY_16B", "0020060001000900")
            // TextUtils.equals compares contents and counts two nulls as equal.
            if (TextUtils.equals(answer, rules)) {
                _effects.trySend(PasswordEffect.VerifiedSuccess)
            } else {
                _effects.trySend(PasswordEffect.ValidationError(UiUtils.getStringFromApp(R.string.password_is_wrong_please_enter_again)))
            }
        } catch (e: Exception) {
            // A failed read or decrypt sends no effect at all, so the UI gets no message.
            e.printStackTrace()
        }
    }
}
