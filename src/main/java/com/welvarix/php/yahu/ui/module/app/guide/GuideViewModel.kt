/*
 * Handles the guide screen's enter button: it records through the repository that the guide has
 * been shown, then sends one signal to open the main screen, which the UI collects as a flow.
 */
package com.welvarix.php.yahu.ui.module.app.guide

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 引导页 ViewModel
 */
@HiltViewModel
class GuideViewModel @Inject constructor(
    private val appRepository: AppRepository
) : AppViewModel() {

    /**
     * The buffered channel keeps signals sent while no collector is active, and receiveAsFlow
     * hands each signal to a single collector.
     */
    private val _navigateToMain = Channel<Unit>(Channel.BUFFERED)
    val navigateToMain: Flow<Unit> = _navigateToMain.receiveAsFlow()

    fun onEnterClicked() {
        // 标记引导页已显示
        appRepository.markGuideShown()

        viewModelScope.launch {
            _navigateToMain.send(Unit)
        }
    }
}
