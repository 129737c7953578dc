/*
 * Loads the platforms a bonus can be transferred out to, then fetches a balance for each of them
 * separately. loadTransferPlats publishes the platform list through the plats state flow, which
 * stays null until the first response arrives. loadPlatBalances takes a platform list from the
 * caller and starts one RxJava subscription for each platform that still needs a balance. Each
 * result or error becomes a BonusPlatBalanceUpdate, sent through a buffered channel that is read
 * as a flow. Every subscriber is passed to addDisposable before it subscribes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusTransferOutPlatResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.interfaces.BonusInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BonusTransferPlatSelectViewModel @Inject constructor(private val bonusInfoDataSource: BonusInfoDataSource,
                                                           private val gamePlatBalanceDataSource: GamePlatBalanceDataSource) : AppViewModel() {

    companion object {
        private const val TAG = "BonusTransferPlatSelectViewModel"
    }

    private val _plats = MutableStateFlow<List<UniversalPlatform>?>(null)
    val plats: StateFlow<List<UniversalPlatform>?> = _plats.asStateFlow()

    /**
     * The channel is read through receiveAsFlow, so each update reaches one collector only and is
     * not replayed to later collectors, unlike plats.
     */
    private val _platBalanceUpdate = Channel<BonusPlatBalanceUpdate>(Channel.BUFFERED)
    val platBalanceUpdate = _platBalanceUpdate.receiveAsFlow()

    /**
     * Rx callbacks cannot suspend, so the send runs in its own coroutine on viewModelScope.
     */
    private fun emitBalanceUpdate(balance: String?, platCode: String, position: Int, error: String?) {
        viewModelScope.launch {
            _platBalanceUpdate.send(BonusPlatBalanceUpdate(balance, platCode, position, error))
        }
    }

    fun loadPlatBalances(platforms: List<UniversalPlatform>) {
        for (i in platforms.indices) {
            val platform = platforms[i]
            // A platform is skipped only when its balance is already loaded and non-empty, so a
            // platform with isLoadedBal true but a null or empty balance is fetched again.
            if (!platform.isLoadedBal || TextUtils.isEmpty(platform.balance)) {
                val platCode = platform.code
                val balanceObservable = gamePlatBalanceDataSource.fetchGamePlatBalanceAmount(platCode)
                                .compose(SchedulersTransformer())
                val balanceObserver = object : DisposableSubscriber<String>() {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onNext(balance: String) {
                        // i is the index in the list given to this call, so each update names its
                        // row even when responses arrive out of order.
                        emitBalanceUpdate(balance, platCode!!, i, null)
                    }

                    override fun onError(t: Throwable) {
                        // Every error updates the row, carrying the throwable's own message.
                        emitBalanceUpdate(null, platCode!!, i, t.message)
                    }

                    override fun onComplete() {
                    }
                }
                addDisposable(balanceObserver)
                balanceObservable.subscribe(balanceObserver)
            }
        }
    }

    /**
     * Fetches the transfer-out platforms under TAG and replaces plats with the response's list on
     * each emission, so collectors always see the latest list.
     */
    fun loadTransferPlats() {
        val observable = bonusInfoDataSource.fetchBonusTransferOutPlat(TAG)
                .compose(SchedulersTransformer())
        val observer = object : DisposableSubscriber<BonusTransferOutPlatResponse>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onNext(response: BonusTransferOutPlatResponse) {
                _plats.value = response.platformList
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }
        }
        addDisposable(observer)
        observable.subscribe(observer)
    }
}
