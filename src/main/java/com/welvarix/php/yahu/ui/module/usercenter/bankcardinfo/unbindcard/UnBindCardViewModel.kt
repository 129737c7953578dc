/*
 * Removes a bank card on the server in two steps: setBank stores the card, then
 * onWithdrawalPasswordEntered passes it to unbind with the entered password. unbind shows loading
 * while the repository request runs. On success it sends the card's id, number and name through
 * the shared events and emits a one-time success effect. On error it emits a failure effect
 * carrying the error message.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.BankListTypeModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UnBindCardViewModel @Inject constructor(
    private val bankCardDataSource: BankCardDataSource,
    private val bankCardSharedEvents: BankCardSharedEvents,
) : AppViewModel() {

    /**
     * Set by setBank; while it is null, onWithdrawalPasswordEntered does nothing.
     */
    private var pendingBank: BankListTypeModel.SubBank? = null

    /**
     * Effects sent while no one is collecting wait in the buffer, and receiveAsFlow gives each
     * effect to a single collector only once.
     */
    private val _effects = Channel<UnBindCardEffect>(capacity = Channel.BUFFERED)

    val effects: Flow<UnBindCardEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: UnBindCardEffect) {
        // send can suspend when the buffer is full, so it runs in a coroutine that is cancelled
        // with viewModelScope.
        viewModelScope.launch { _effects.send(effect) }
    }

    fun onWithdrawalPasswordEntered(password: String?) {
        val bank = pendingBank ?: return
        // A null password is sent as an empty string.
        unbind(bank, password.orEmpty())
    }

    fun setBank(bank: BankListTypeModel.SubBank?) {
        pendingBank = bank
    }

    fun unbind(b: BankListTypeModel.SubBank, gamePassword: String) {
        val flowable = bankCardDataSource.unbindBankCard(b.bankName, gamePassword).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                // Asks for an unlimited number of items so backpressure never holds back onNext.
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(nullData: NullData) {
                setLoading(false)
                // The list order is bank number first, then bank name.
                val datum = ArrayList<String>().apply {
                    add(b.bankNumber)
                    add(b.bankName)
                }
                bankCardSharedEvents.emitUnbindSuccess(b.id, datum)
                emitEffect(UnBindCardEffect.SuccessfullyUnbundled)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // A null message becomes an empty string.
                val message = (t as? ResponseThrowable)?.message ?: t.message.orEmpty()
                emitEffect(UnBindCardEffect.FailureUnbind(message))
            }

            // Nothing is done here: onNext already handled the result and cleared loading.
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
