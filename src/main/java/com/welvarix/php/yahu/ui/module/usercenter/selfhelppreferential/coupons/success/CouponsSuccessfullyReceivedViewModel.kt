/*
 * Adds a tips flag to a game URL based on a stored boolean, then emits the result as an OpenWeb
 * effect for the screen to handle. The first call stores the flag, so only that call sends tips=Y.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success

import androidx.lifecycle.viewModelScope
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CouponsSuccessfullyReceivedViewModel : AppViewModel() {
    /**
     * Buffered, so a send does not wait for a collector until the buffer fills; receiveAsFlow
     * gives each effect to a single collector.
     */
    private val _effects = Channel<CouponsSuccessfullyReceivedEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    fun dealWithUrlAndOpen(gameUrl: String, openType: String) {
        val kv = KeyValueUtils.getKeyValue()
        val firstSign = kv.getBoolean("first_sign_in_game_lobby")
        // Example: "u?a=1" becomes "u?a=1&tips=Y" on the first call, then "u?a=1&tips=N" on later
        // calls.
        val launchUrl = if (firstSign) {
            "$gameUrl&tips=N"
        } else {
            kv.putBoolean("first_sign_in_game_lobby", true)
            "$gameUrl&tips=Y"
        }
        viewModelScope.launch {
            _effects.send(
                CouponsSuccessfullyReceivedEffect.OpenWeb(
                    type = openType,
                    url = launchUrl,
                    pageName = "gameplatform"
                )
            )
        }

    }
}
