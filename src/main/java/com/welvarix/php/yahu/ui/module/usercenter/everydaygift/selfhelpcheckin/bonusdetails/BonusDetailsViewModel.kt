/*
 * Loads bonus data through BonusInfoDataSource and turns each successful response into a one-shot
 * BonusDetailsEffect, which the UI collects from effects. Both public methods follow the same
 * path: compose the Flowable with SchedulersTransformer, build a DisposableSubscriber that
 * switches loading on at start and off on a result or error, pass it to addDisposable, then
 * subscribe it. An error only clears loading and sends no effect.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusTransferOutPlatResponse
import com.welvarix.php.yahu.data.source.interfaces.BonusInfoDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BonusDetailsViewModel @Inject constructor(
    private val bonusInfoDataSource: BonusInfoDataSource
) : AppViewModel() {
    companion object {
        private const val TAG = "BonusDetailsViewModel"
    }
    private val gson = Gson()

    /**
     * Effects sent while nothing collects wait in the buffer, and receiveAsFlow hands each effect
     * to a single collector.
     */
    private val _effects = Channel<BonusDetailsEffect>(Channel.BUFFERED)
    val effects: Flow<BonusDetailsEffect> = _effects.receiveAsFlow()

    fun getBonusRulesUrl() {
        bonusInfoDataSource
            .fetchBonusPage(TAG)
            .compose(SchedulersTransformer())
            .apply {
                // The subscriber is built first so the same instance can go to both addDisposable
                // and subscribe.
                val subscriber = object : DisposableSubscriber<UrlPageResponse>() {
                    override fun onStart() {
                        // DisposableSubscriber's own onStart requests unbounded items, so dropping
                        // this call would stall delivery.
                        super.onStart()
                        setLoading(true)
                    }

                    override fun onNext(response: UrlPageResponse) {
                        setLoading(false)
                        // send is a suspending call, so it runs in a coroutine tied to the view
                        // model's lifetime.
                        viewModelScope.launch {
                            _effects.send(
                                BonusDetailsEffect.OpenRuleUrl(
                                    openType = response.openType ?: "",
                                    url = response.url ?: ""
                                )
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                    }

                    override fun onComplete() {}
                }
                addDisposable(subscriber)
                subscribe(subscriber)
            }
    }

    /**
     * balance is not checked and is passed through unchanged, null included, into the navigation
     * effect.
     */
    fun getTransferPlats(balance: String?) {
        bonusInfoDataSource
            .fetchBonusTransferOutPlat(TAG)
            .compose(SchedulersTransformer())
            .apply {
                val subscriber = object : DisposableSubscriber<BonusTransferOutPlatResponse>() {
                    override fun onStart() {
                        super.onStart()
                        setLoading(true)
                    }

                    override fun onNext(response: BonusTransferOutPlatResponse) {
                        setLoading(false)
                        // A null platform list ends here after loading is cleared, so no
                        // navigation effect is sent.
                        val platformList = response.platformList ?: return
                        // The list is serialized before launching, so the effect carries only a
                        // JSON string.
                        val platListStr = gson.toJson(platformList)
                        viewModelScope.launch {
                            _effects.send(
                                BonusDetailsEffect.NavigateTransferOut(
                                    balance = balance,
                                    platJson = platListStr
                                )
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                    }

                    override fun onComplete() {}
                }
                addDisposable(subscriber)
                subscribe(subscriber)
            }
    }
}
