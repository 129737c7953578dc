/*
 * Loads the exclusive customer-service data and pushes it to the view through two buffered
 * channels. ensureInitialLoad starts two independent Rx requests. User info is mapped into an
 * ExclusiveCsUi and sent on ui. The IM service lookup becomes ExclusiveCsEffect values sent on
 * effects. Both channels are exposed with receiveAsFlow, so values sent before the view collects
 * wait in the buffer, and each value reaches only one collector. Errors surface through sendToast,
 * except for the one IM error code handled in getImCustomServiceUrl.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice

import com.welvarix.php.yahu.data.source.entity.usercenter.IMServiceResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.navigator.customerservice.model.ServiceCodeModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class ExclusiveCustomServiceViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val customerServiceDataSource: CustomerServiceDataSource
) : AppViewModel() {

    /**
     * BUFFERED capacity lets trySend succeed with no collector yet; if the buffer is full, trySend
     * fails and the value is dropped without an exception.
     */
    private val _ui = Channel<ExclusiveCsUi>(Channel.BUFFERED)
    val ui: Flow<ExclusiveCsUi> = _ui.receiveAsFlow()

    private val _effects = Channel<ExclusiveCsEffect>(Channel.BUFFERED)
    val effects: Flow<ExclusiveCsEffect> = _effects.receiveAsFlow()

    /**
     * Only ensureInitialLoad reads this flag; calling getImCustomServiceUrl directly still issues
     * a new request every time.
     */
    private var initialLoadStarted = false

    /**
     * 用户信息与 IM 客服地址并行加载；受 [initialLoadStarted] 保护，只加载一次。
     */
    fun ensureInitialLoad() {
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadUserInfo()
        getImCustomServiceUrl()
    }

    /** 加载用户信息 */
    private fun loadUserInfo() {
        val flowable = userInfoDataSource.loadUserInfo(true)
            .compose(SchedulersTransformer())

        val subscriber: DisposableSubscriber<UserInfo> = object : DisposableSubscriber<UserInfo>() {
            override fun onNext(userInfo: UserInfo) {
                // Without a QR-code block nothing is sent, so the view keeps its previous state; a
                // null list still sends an ExclusiveCsUi with empty codes.
                val qrcodeBean = userInfo.qrcodeBean ?: return
                val codes = mutableListOf<ServiceCodeModel>()
                // Every card gets the block-level nickname alongside its own avatar, title, remark
                // and address.
                qrcodeBean.list?.forEach { item ->
                    val code = ServiceCodeModel()
                    code.icon = item.avatar
                    code.title = item.title
                    code.remark = item.remark
                    code.qrCode = item.address
                    code.nickname = qrcodeBean.nickname
                    codes.add(code)
                }
                _ui.trySend(
                    ExclusiveCsUi(
                        codes = codes,
                        nickname = qrcodeBean.nickname,
                        remark = qrcodeBean.remark
                    )
                )
            }

            // Loading is turned on in onStart and off on both completion and error; a throwable
            // without a message produces an empty toast text.
            override fun onComplete() {
                setLoading(false)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                sendToast(t.message ?: "")
            }

            override fun onStart() {
                super.onStart()
                setLoading(true)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /** 获取IM客服地址 */
    fun getImCustomServiceUrl() {
        val flowable = customerServiceDataSource.fetchImService()
            .compose(SchedulersTransformer())

        val subscriber: DisposableSubscriber<IMServiceResponse> =
            object : DisposableSubscriber<IMServiceResponse>() {
                override fun onNext(response: IMServiceResponse) {
                    _effects.trySend(ExclusiveCsEffect.ImServiceUrl(response.address4Live800))
                    // Only the exact string "1" yields 1; any other value, including null, yields
                    // 0.
                    val isHide = response.status4Live800 == "1"
                    _effects.trySend(ExclusiveCsEffect.HideRealChat(if (isHide) 1 else 0))
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {
                    // Error code "80000" sends HideRealChat(0) without a toast; every other error
                    // only toasts and sends no effect.
                    if (t is ResponseThrowable && t.code == "80000") {
                        _effects.trySend(ExclusiveCsEffect.HideRealChat(0))
                        return
                    }
                    sendToast(t.message ?: "")
                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
