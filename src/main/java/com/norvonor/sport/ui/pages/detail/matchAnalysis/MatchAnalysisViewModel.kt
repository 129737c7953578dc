/*
 * Exposes one bound data model for a match analysis page, built from a data-source request that
 * the platform service locator fetches. Failures in the fetch flow are posted as toast events. A
 * map step records that data has arrived, and the request's completion callback ends loading only
 * after that. The resulting flow becomes a bindable polling property. When polling is tied to
 * visibility, the page drives it by calling setVisible, which updates the shared visibility flow.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.components.bindables.createPollingFlowBindingDelegate
import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class MatchAnalysisViewModel(private val request: INanoDataSourcesRequest,
                             private val startPollingTaskOnVisible: Boolean,
                             private val initalDataDelay: Long)
    : BindingViewModel() {

    /**
     * Lets a dependency injector build the view model with per-page arguments, and provideFactory
     * forwards its own values to it.
     */
    interface AssistedFactory {
        fun create(request: INanoDataSourcesRequest,
                   pollingApiOnVisible: Boolean,
                   initialDataDelay: Long): MatchAnalysisViewModel
    }

    companion object {
        fun provideFactory(assistedFactory: AssistedFactory,
                           request: INanoDataSourcesRequest,
                           startPollingTaskOnVisible: Boolean = true,
                           initialDataDelay: Long = 0L): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The cast is unchecked because modelClass is ignored: whatever class is
                // requested, the assisted factory's MatchAnalysisViewModel is returned.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(
                        request = request,
                        pollingApiOnVisible = startPollingTaskOnVisible,
                        initialDataDelay = initialDataDelay)as T
            }
    }

    /**
     * Starts false, so a page that never calls setVisible is treated as not visible.
     */
    private val pageOnVisibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val toast: MutableLiveData<Event<String>> = MutableLiveData()
    /**
     * Set by the map step and read by doOnComplete, and nothing sets it back to false.
     */
    private var isInitialDataSuccessful = false

    @get:Bindable
    var isLoading by bindingProperty(true)
    private val uiModelFlow = App.serviceLocator.fetchNanoDataSources(
        platformId = PlatformIdentifier.OB,
        request = request,
        doOnStart = {},
        doOnComplete = {
            if (isLoading && isInitialDataSuccessful) {
                // If the request fails before any value passes through map, the flag stays false
                // and isLoading stays true.
                isLoading = false
            }
        },
        doOnError = { toast(it?.message) }
    )
        .catch { toast(it.message) }
        // Remembers that data has arrived so loading may end once the request completes.
        .map {
            isInitialDataSuccessful = true
            it
        }

    /**
     * A null visibility flow is passed when startPollingTaskOnVisible is false, so setVisible then
     * has no effect on this property.
     */
    @get:Bindable
    val uiModel by uiModelFlow.createPollingFlowBindingDelegate(
        coroutineScope = viewModelScope,
        pollingVisibilityFlow = if (startPollingTaskOnVisible) pageOnVisibleFlow else null,
        fetchDateInvisibleDelayMillis = initalDataDelay,
        bindableFieldName = "uiModel"
    )

    /**
     * Null messages are dropped, so an error without a message shows no toast.
     */
    private fun toast(message: String?) {
        message?.let { toast.value = Event(it) }
    }

    fun setVisible(visible: Boolean) {
        pageOnVisibleFlow.value = visible
    }
}
