/*
 * Holds the expert recommendations fetched for the OB platform as read-only state.
 * loadExpertRecommendations launches a coroutine in viewModelScope and collects the flow returned
 * by the service locator. Each emitted model is written into the private mutable flow, which
 * observers read through recommendations.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.select

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.ExpertRecommendationsApis
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PushOrdersSelectPlanViewModel : AppViewModel() {

    /**
     * Starts as null, meaning nothing has loaded yet; only the collector below assigns it.
     */
    private val _recommendations = MutableStateFlow<ExpertRecommendationsUiModel?>(null)
    val recommendations: StateFlow<ExpertRecommendationsUiModel?> = _recommendations.asStateFlow()

    /**
     * Each call launches a separate collection, so repeated calls can overlap and the last
     * emission written wins.
     */
    fun loadExpertRecommendations() {
        viewModelScope.launch {
            App.serviceLocator.fetchExpertRecommendations(
                PlatformIdentifier.OB,
                ExpertRecommendationsRequest.createExpertRecommendedBetsRequest(),
            ).catch {
                // An upstream error is only logged, and the state keeps whatever value it had
                // before.
                Timber.tag("fetchExpertRecommendations").e("获取注单异常： ${it.message}")
            }.collect {
                Timber.tag("fetchExpertRecommendations").d("获取注单成功： ${GsonUtils.toJson(it)}")
                _recommendations.value = it
            }
        }
    }
}
