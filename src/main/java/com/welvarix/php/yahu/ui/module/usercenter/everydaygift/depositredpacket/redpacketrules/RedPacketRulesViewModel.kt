/*
 * Publishes one rules state to the fragment through a StateFlow that starts at null. On creation a
 * viewModelScope coroutine waits, builds the rows with RedPacketRulesMapper, and sets the state
 * once with a fixed amount.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.mapper.RedPacketRulesMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RedPacketRulesViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : AppViewModel() {

    /**
     * Nullable so collectors can tell "not loaded yet" apart from a loaded state with no rules.
     */
    private val _uiState = MutableStateFlow<RedPacketRulesUiState?>(null)
    val uiState: StateFlow<RedPacketRulesUiState?> = _uiState.asStateFlow()

    init {
        loadSimulatedData()
    }

    private fun loadSimulatedData() {
        viewModelScope.launch {
            // The delay suspends the coroutine, so if the view model is cleared during the wait,
            // viewModelScope is cancelled and no state is ever set.
            delay(333)
            val models = RedPacketRulesMapper.buildRules(context)
            val amount = "1888"

            _uiState.value = RedPacketRulesUiState(
                models = models,
                amount = amount
            )
        }
    }
}
