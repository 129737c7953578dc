/*
 * Holds the deposit red packet choices and claims the one the user picked. initRedPacketDatas maps
 * incoming config beans to display models in uiState. receivingRedPacket disables commit while a
 * claim runs and enables it again on success and on error. A successful claim is also reported
 * once through the effects channel as ReceiveSuccess, apart from the lasting state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.dailymission.DepositRedPacketInitInfo
import com.welvarix.php.yahu.data.source.interfaces.DepositRedPacketDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.mapper.ReceiveRedPacketMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiveRedPacketViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val depositRedPacketDataSource: DepositRedPacketDataSource
) : AppViewModel() {

    private val _uiState = MutableStateFlow(ReceiveRedPacketUiState())
    val uiState = _uiState.asStateFlow()

    private val _effects = Channel<ReceiveRedPacketEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    fun initRedPacketDatas(hbConfigBeans: ArrayList<DepositRedPacketInitInfo.HBConfigBean>?) {
        // A null list leaves the models already in uiState unchanged rather than clearing them.
        if (hbConfigBeans == null) return
        val models = ReceiveRedPacketMapper.toRedPacketModels(hbConfigBeans, context)
        _uiState.update { it.copy(models = models!!) }
    }

    fun receivingRedPacket(selectedRedPacketId: Int) {
        // Commit is disabled before any check, so it stays off until this call enables it again on
        // one of its three exits.
        _uiState.update { it.copy(commitEnabled = false) }
        // -1 stands for no selection: a toast asks the user to pick a type, and commit is enabled
        // again without calling the data source.
        if (selectedRedPacketId == -1) {
            sendToast(R.string.pls_select_red_packet_type)
            _uiState.update { it.copy(commitEnabled = true) }
            return
        }
        val observable = depositRedPacketDataSource.claimDepositRedPacket(selectedRedPacketId)
            .compose(SchedulersTransformer())
        val claimObserver = object : DisposableSubscriber<String>() {
            override fun onNext(s: String) {
                _uiState.update { it.copy(commitEnabled = true) }
                // The send suspends, so it runs on viewModelScope; the buffered channel holds the
                // effect until a collector reads it.
                viewModelScope.launch { _effects.send(ReceiveRedPacketEffect.ReceiveSuccess) }
            }

            override fun onError(t: Throwable) {
                // A failed claim only enables commit again; it sends no effect, so the screen
                // stays open for another try.
                _uiState.update { it.copy(commitEnabled = true) }
            }

            override fun onComplete() {
            }
        }
        addDisposable(claimObserver)
        observable.subscribe(claimObserver)
    }
}
