/*
 * Loads a help question's detail text and an online customer service link for a detail screen.
 * Each fetch goes through SchedulersTransformer, and its subscriber is passed to addDisposable
 * before subscribing. The question text is kept as state in content, while the customer link is
 * sent once as an effect.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionDetailModel
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.QuestionDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QuestionDetailViewModel @Inject constructor(
    private val questionDataSource: QuestionDataSource,
    private val customerServiceDataSource: CustomerServiceDataSource,
) : AppViewModel() {

    /**
     * Holds null until queryQuestionDetail delivers a model or setContent is called.
     */
    private val _content = MutableStateFlow<String?>(null)
    val content: StateFlow<String?> = _content.asStateFlow()

    /**
     * Because the channel is buffered and read through receiveAsFlow, each effect reaches one
     * collector, and effects sent while nothing collects wait in the buffer.
     */
    private val _effects = Channel<QuestionDetailEffect>(Channel.BUFFERED)
    val effects: Flow<QuestionDetailEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: QuestionDetailEffect) {
        // Sending can suspend when the buffer is full, so it runs in a coroutine on viewModelScope
        // rather than inside the RxJava callback.
        viewModelScope.launch { _effects.send(effect) }
    }

    fun getLive800Url() {
        val flowable =
            customerServiceDataSource.fetchOnlineCustomer().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<OnlineCustomerResponse>() {

            override fun onStart() {
                super.onStart()
                // Loading turns on when the subscription starts and turns off on both completion
                // and error, so every ending path clears it.
                setLoading(true)
            }

            override fun onComplete() {
                setLoading(false)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onNext(response: OnlineCustomerResponse) {
                emitEffect(
                    QuestionDetailEffect.OpenCustomerUrl(
                        openType = response.openType ?: "",
                        url = response.url ?: "",
                    )
                )
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun queryQuestionDetail(id: Int) {
        val flowable =
            questionDataSource.fetchQuestionDetail(id).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<QuestionDetailModel>() {

            override fun onStart() {
                super.onStart()
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
            }

            override fun onNext(model: QuestionDetailModel) {
                // Each emitted model replaces the previous text, and an error leaves the current
                // content unchanged.
                _content.value = model.aContent
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Sets the text without a fetch, overwriting anything queryQuestionDetail delivered earlier.
     */
    fun setContent(content: String?) {
        _content.value = content
    }
}
