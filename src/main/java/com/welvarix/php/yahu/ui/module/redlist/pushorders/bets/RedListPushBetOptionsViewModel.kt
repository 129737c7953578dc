/*
 * Backs a recommended bet-option page: it loads expert recommendation data for the given request,
 * exposes it as a bindable value, and toggles whether the match is a favourite. The fetch flow
 * marks that data has arrived and copies the favourite state from the loaded item. Its completion
 * callback then clears isLoading, which moves the page to its content. The bound value is built
 * from the fetch flow together with the visibility flow, so the page has to report visibility
 * through setVisible. Errors from either call are posted through the toast LiveData.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.norvonor.runtime.components.bindables.BindingViewModel
import com.norvonor.runtime.components.bindables.createCombinedFlowBindingDelegate
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RedListPushBetOptionsViewModel(
    private val request: IExpertRecommendationsRequest
) : BindingViewModel() {

    // 用于存储初次数据是否加载成功的标志
    private var isInitialDataSuccessful = false

    //当前页面的可见性
    private val pageOnVisibleFlow = MutableStateFlow(false)

    val hasBeenPurchasedPlan: ObservableBoolean = ObservableBoolean(false) // 是否已购买此推单
    val enableBetButton: ObservableBoolean = ObservableBoolean(false)      //下注按钮是否可用
    val isAddedToFavorites: ObservableBoolean = ObservableBoolean(false)   // 是否已经是收藏赛事事件

    /**
     * Filled with postValue, so messages can be sent from the IO coroutine as well as the main
     * thread.
     */
    val toast = MutableLiveData<Event<String>>()

    //加载数据中
    @get:Bindable
    var isLoading: Boolean by bindingProperty(true)

    // 专家推单数据流
    private val uimodelFlow: Flow<ExpertRecommendationsUiModel?> =
        App.serviceLocator.fetchExpertRecommendations(
            PlatformIdentifier.OB,
            request,
            onStart = {

            },
            onComplete = {
                if (isLoading && isInitialDataSuccessful) {
                    //如果数据都加载出来了就切换到内容界面
                    isLoading = false
                }

            },
            onError = {
                toast(it.message)
            }
        ).map {
            // 记录数据已加载，并同步收藏状态
            isInitialDataSuccessful = true
            // A null item leaves the favourite flag as it was.
            it?.let { item ->
                isAddedToFavorites.set(item.betOption?.isAddedToFavorites ?: false)
            }
            it
        }.catch {
            // A failed fetch emits nothing here and only posts the error message.
            toast(it.message)
        }

    // 绑定到界面的推单数据
    @get:Bindable
    val uimodel: ExpertRecommendationsUiModel? by uimodelFlow.createCombinedFlowBindingDelegate(
        viewModelScope,
        pageOnVisibleFlow,
        10000
    )

    fun setVisible(visible: Boolean) {
        // Feeds the visibility flow that the binding delegate for uimodel combines with the fetch
        // flow.
        pageOnVisibleFlow.value = visible
    }
    /**
     * 用于判断赛事是否已经结束；缺少赛事状态时视为已结束
     */
    fun ifMatchIsOver(): Boolean {
        // Status "3" gives true and "1" gives false; a missing model, bet option or status also
        // gives true.
        return uimodel?.betOption?.matchStatus?.let { it == "3" } ?: true
    }


    // 收藏/取消收藏赛事点击事件
    fun onAddedToFavoritesClicked() {
        // Throws ClassCastException if the view model was built with any other request type.
        val request = request as ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest
        // The state is read once at click time, so the request, the failure text and the final
        // toggle all use the same value.
        val isAddedToFavoritesOrNot = isAddedToFavorites.get()
        viewModelScope.launch(Dispatchers.IO) {
            App.serviceLocator.addOrRemoveFavoriteMatch(
                DataManager.getCurrentPlatform(),
                favoriteRequest = FavouriteRequest.createAddOrRemoveMatchRequest(
                    !isAddedToFavoritesOrNot,
                    request.eventId,
                    request.sportId.toString()
                )
            ).catch {
                toast(it.message)
            }.collect {
                // A null or empty response counts as failure; otherwise success means the text
                // contains "成功".
                val result = if (!it.isNullOrEmpty()) it.contains("成功") else false
                if (!result) {
                    toast("${if (isAddedToFavoritesOrNot) "取消收藏失败!" else "添加收藏失败!"}")
                } else {
                    // 切换收藏状态
                    isAddedToFavorites.set(!isAddedToFavoritesOrNot)
                }
            }


        }
    }

    /**
     * Null messages are dropped, so errors without a message show nothing.
     */
    private fun toast(msg: String?) {
        msg?.let {
            toast.postValue(Event(it))
        }
    }

    interface AssistedFactory {
        fun create(request: IExpertRecommendationsRequest): RedListPushBetOptionsViewModel
    }

    companion object {
        private const val JOB_ID = "AppScope_RedListPushBetOptionsViewModel"
        /**
         * 创建通过 AssistedFactory 以 request 构造 ViewModel 的工厂
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            request: IExpertRecommendationsRequest,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Returns this view model whatever modelClass is asked for, so it must only be
                // used for this class.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // 使用 request 调用 AssistedFactory
                    return assistedFactory.create(request) as T
                }
            }

    }
}
