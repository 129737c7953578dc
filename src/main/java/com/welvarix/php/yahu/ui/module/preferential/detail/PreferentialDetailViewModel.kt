/*
 * Fetches one preferential entry by id and publishes its image URL and content through a read-only
 * StateFlow, setting the inherited loading flag while the request runs. The repository's Flowable
 * is routed through SchedulersTransformer. A DisposableSubscriber receives the result and is
 * registered with the base view model before the subscription starts.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail

import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialResponse
import com.welvarix.php.yahu.data.source.repository.preferential.PreferentialRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PreferentialDetailViewModel @Inject constructor(
    private val preferentialRepository: PreferentialRepository
) : AppViewModel() {

    private val _uiState = MutableStateFlow(PreferentialDetailUiState())
    val uiState: StateFlow<PreferentialDetailUiState> = _uiState.asStateFlow()

    fun loadPreferentialDetail(id: Int) {
        // Ids of zero or below return at once, so the loading flag stays unset and the state is
        // unchanged.
        if (id <= 0) {
            return
        }
        setLoading(true)
        val flowable = preferentialRepository.fetchPreferentialDetails(id)
            .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<PreferentialResponse>() {
            override fun onNext(response: PreferentialResponse) {
                setLoading(false)
                // Each emission overwrites both fields with the response's values, replacing any
                // earlier ones.
                _uiState.update { state ->
                    state.copy(
                        imageUrl = response.activityImageUrl,
                        content = response.activityContent
                    )
                }
            }

            // A failure only clears the loading flag, so the state keeps whatever it held before.
            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() = Unit
        }
        addDisposable(disposable)
        flowable.subscribe(disposable)
    }
}
