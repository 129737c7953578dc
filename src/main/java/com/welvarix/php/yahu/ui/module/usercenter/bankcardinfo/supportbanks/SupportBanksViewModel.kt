package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankSupportListResponse
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.mapper.BankCardInfoMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SupportBanksViewModel @Inject constructor(private val bankCardDataSource: BankCardDataSource) : AppViewModel() {

    /**
     * Replay is 1, so the latest list reaches a collector that starts later. The single extra slot lets
     * tryEmit succeed while one value is still pending.
     */
    private val _listResult = MutableSharedFlow<SupportBanksListResult>(replay = 1, extraBufferCapacity = 1)
    val listResult: SharedFlow<SupportBanksListResult> = _listResult.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Falls back to a suspending emit when the buffer is full, so the stop-refresh signal
     * is queued, not dropped. The launch ends with viewModelScope.
     */
    private fun finishRefresh() {
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    fun loadSupportList() {
        val flowable = bankCardDataSource.querySupportedBanks().compose(SchedulersTransformer())

        val subscriber: DisposableSubscriber<BankSupportListResponse> = object : DisposableSubscriber<BankSupportListResponse>() {
            override fun onNext(response: BankSupportListResponse) {
                val list = BankCardInfoMapper.buildSupportedBankList(response)
                // Not retried: if the buffer is full, this result is dropped.
                _listResult.tryEmit(SupportBanksListResult(list))
                finishRefresh()
            }

            // Errors still end the refresh but emit no list.
            override fun onError(t: Throwable) {
                finishRefresh()
            }

            override fun onComplete() {

            }
        }

        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
