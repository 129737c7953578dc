/*
 * Loads the user's available banks into a StateFlow and checks the bank form before moving on. On
 * creation it requests user info and maps availableBankList into banks; a failed load only shows a
 * toast. nextStepClick validates the selection and card number, and emits NavigateToClaim through
 * a buffered channel when both are present.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank

import androidx.lifecycle.viewModelScope
import com.welvarix.commonlibrary.utils.StringUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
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
class SelfHelpExperienceBankViewModel @Inject constructor(
    private val mUserInfoDataSource: UserInfoDataSource
) : AppViewModel() {
    // ========== 状态 ==========
    private val _banks = MutableStateFlow<List<BankViewModel>?>(null)
    /**
     * Null means no result has arrived yet, and it stays null if the load fails.
     */
    val banks: StateFlow<List<BankViewModel>?> = _banks.asStateFlow()

    // ========== 效果通道 ==========
    private val effectsChannel = Channel<BankEffect>(Channel.BUFFERED)
    val effects: Flow<BankEffect> = effectsChannel.receiveAsFlow()

    init {
        // Loading starts at construction, before any collector exists; StateFlow keeps the latest
        // list, so a late collector still receives it.
        loadBankList()
    }

    // ========== 发送效果 ==========
    private fun emitEffect(effect: BankEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    // ========== 加载银行列表 ==========
    private fun loadBankList() {
        val subscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onNext(userInfo: UserInfo) {
                // Every UserInfo the stream emits replaces the whole list.
                _banks.value = BankMapper.toViewModels(userInfo.availableBankList)
            }

            override fun onComplete() {}
            override fun onError(t: Throwable) {
                sendToast("获取银行列表失败")
            }
        }
        addDisposable(subscriber)
        mUserInfoDataSource.loadUserInfo(true)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    // ========== 校验 ==========
    fun nextStepClick(bank: BankViewModel?, bankNumber: String?) {
        // Checks run in order and only the first failure shows a toast. For example, a null bank
        // with an empty number shows only the bank message. The number is checked only for
        // emptiness, not format.
        when {
            bank == null -> {
                sendToast("请选择银行类型")
            }
            StringUtils.isEmpty(bankNumber) -> {
                sendToast("请输入银行卡号")
            }
            else -> {
                // Navigation is sent as a channel effect so it is handled once, not replayed like
                // state.
                emitEffect(BankEffect.NavigateToClaim)
            }
        }
    }
}
