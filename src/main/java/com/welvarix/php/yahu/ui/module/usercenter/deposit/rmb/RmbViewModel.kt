/*
 * Deposit-screen view model that runs repository requests for orders, channels, banks, discounts,
 * verification codes and identity binding, and turns each result into a one-off RmbEffect for the
 * screen. Every request follows the same path: an Rx stream is composed with
 * SchedulersTransformer, subscribed with a DisposableSubscriber, registered through addDisposable,
 * and its outcome is passed to emitEffect or sendToast. createDepositOrder and getTopUpMenu share
 * the isCreatingOrder flag, so only one of the two can be in flight at a time. Effects are queued
 * in a buffered channel and read by the screen through the effects flow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.data.source.entity.deposit.DepositBankResponse
import com.welvarix.php.yahu.data.source.entity.deposit.DepositDiscountListResponse
import com.welvarix.php.yahu.data.source.entity.deposit.GiftAmount
import com.welvarix.php.yahu.data.source.entity.deposit.LimitConfigs
import com.welvarix.php.yahu.data.source.entity.deposit.TopUpMenuResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.PayWayStatusResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.NativeDepositDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.deposit.DepositRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.StringUtil
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Hilt supplies the five data sources. Constructing the view model immediately requests the
 * bank-code flag from the init block.
 */
@HiltViewModel
class RmbViewModel @Inject constructor(
    private val nativeDepositRepository: NativeDepositDataSource,
    private val depositRepository: DepositRepository,
    private val securityBindRepository: SecurityBindDataSource,
    private val verificationRepository: VerificationDataSource,
    private val userInfoRepository: UserInfoDataSource
) : AppViewModel() {

    companion object {
        /**
         * Passed as the last argument to the channel fetches in queryMethodChannelDetails and
         * querySwitchChannelDetails.
         */
        private const val TAG = "RmbViewModel"
    }

    // 订单创建防重复（AtomicBoolean 线程安全）
    private val isCreatingOrder = AtomicBoolean(false)

    // 一次性事件 Effect 通道
    private val _effects = Channel<RmbEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to only one collector, and an effect is consumed once it is
     * received. Effects sent while nobody collects wait in the buffer.
     */
    val effects: Flow<RmbEffect> = _effects.receiveAsFlow()

    /**
     * This request starts as soon as the view model is created, so the BankCodeFlag effect can
     * arrive before the screen calls any public method.
     */
    init {
        loadBankCodeFlag()
    }

    /**
     * Each call launches its own coroutine in viewModelScope because send is a suspending call. A
     * coroutine launched after the scope is cancelled does not deliver its effect.
     */
    private fun emitEffect(effect: RmbEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /**
     * 初始化加载银行代码标志
     */
    private fun loadBankCodeFlag() {
        // The argument "1" is passed as is to getLimitConfigs.
        val disposable = depositRepository.getLimitConfigs("1")
            .compose(SchedulersTransformer<LimitConfigs>())
            .subscribeWith(object : DisposableSubscriber<LimitConfigs>() {
                override fun onNext(response: LimitConfigs) {
                    // The string template turns the flag into text, so a null flag reaches the
                    // screen as the text "null".
                    emitEffect(RmbEffect.BankCodeFlag("${response.bankCodeFlag}"))
                }

                // When this fails, no BankCodeFlag effect is emitted, and the screen keeps
                // whatever default it has.
                override fun onError(t: Throwable) {
                    // 加载失败时静默忽略
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 创建充值订单
     * 防重复：AtomicBoolean CAS 机制确保只有一个订单创建请求在执行
     */
    fun createDepositOrder(
        platformId: String,
        payUrl: String,
        payWay: String,
        orderAmount: String,
        useType: String,
        topushFlag: String,
        bankCode: String,
        realname: String,
        openId: Int
    ) {
        // 防重复检查：如果已在创建订单，直接返回
        if (!isCreatingOrder.compareAndSet(false, true)) {
            // compareAndSet fails while another order or top-up-menu request holds the flag, so a
            // second tap is dropped with no toast or effect.
            return
        }

        // The nine arguments go to submitDeposit unchanged and in the same order.
        val disposable = depositRepository.submitDeposit(platformId, payUrl, payWay, orderAmount, useType, topushFlag, bankCode, realname, openId)
            .compose(SchedulersTransformer<CurrencyPayUrlResponse>())
            .subscribeWith(object : DisposableSubscriber<CurrencyPayUrlResponse>() {
                // On success the flag stays set. Only resetCreatingOrderState clears it here, so
                // the screen must call it once the order flow ends, or later orders and
                // getTopUpMenu will be refused.
                override fun onNext(response: CurrencyPayUrlResponse) {
                    emitEffect(RmbEffect.NavigateToOrder(response))
                }

                override fun onError(t: Throwable) {
                    // The flag is cleared before the toast and the failure effect so the user can
                    // retry right away.
                    isCreatingOrder.set(false)
                    sendToast(t.message ?: "")
                    emitEffect(RmbEffect.CreateOrderFailed)
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 查询 C2C 推荐金额和可用彩金列表
     */
    fun getC2CRecommendAmount3(subType: String?, amount: String) {
        // The discount list is always requested. Whether anything is shown depends on amount and
        // on the size of giftAmounts.
        val disposable = nativeDepositRepository.fetchDepositDiscounts(subType, amount)
            .compose(SchedulersTransformer<DepositDiscountListResponse>())
            .subscribeWith(object : DisposableSubscriber<DepositDiscountListResponse>() {
                override fun onNext(response: DepositDiscountListResponse) {
                    val giftAmounts = response.giftAmounts
                    // An empty amount emits nothing. With a non-empty amount, exactly one gift
                    // amount leads to the gift-selection effect, and a list with 0 or 2 or more
                    // entries leads to ShowC2COrder.
                    if (amount.isNotEmpty()) {
                        if (giftAmounts.size == 1) {
                            // If subType is null, the single-gift case emits nothing, and the
                            // return skips ShowC2COrder too.
                            subType?.let { emitEffect(RmbEffect.ShowGiftAmountSelect(giftAmounts[0], it)) }
                            return
                        }
                        emitEffect(RmbEffect.ShowC2COrder)
                    }
                }

                // Errors are ignored, so a failed lookup leaves the screen without any effect.
                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 获取支持的银行列表
     */
    fun getDepositAllBank(subType: String?) {
        val disposable = depositRepository.getDepositBankCodes()
            .compose(SchedulersTransformer<DepositBankResponse>())
            .subscribeWith(object : DisposableSubscriber<DepositBankResponse>() {
                override fun onNext(response: DepositBankResponse) {
                    // Only the exact string "52" selects ybBankCode. Every other value, including
                    // null, selects dcBankCode.
                    val list = if (subType == "52") response.ybBankCode else response.dcBankCode
                    emitEffect(RmbEffect.ShowBankList(list))
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 获取数字验证码
     */
    fun getNewValidateCodeOne() {
        val disposable = verificationRepository.getVerificationCode()
            .compose(SchedulersTransformer<String>())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(response: String) {
                    emitEffect(RmbEffect.ShowDigitalVerifyCode(response))
                }

                override fun onError(t: Throwable) {
                    // Failure still emits the effect but with null, so the screen can clear or
                    // hide the code image.
                    emitEffect(RmbEffect.ShowDigitalVerifyCode(null))
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 查询某一具体支付方式的开启状态
     */
    fun getPayWayStatus(subType: String?) {
        val disposable = nativeDepositRepository.fetchPayWayStatus(subType)
            .compose(SchedulersTransformer<PayWayStatusResponse>())
            .subscribeWith(object : DisposableSubscriber<PayWayStatusResponse>() {
                override fun onNext(response: PayWayStatusResponse) {
                    // Only payFee is forwarded. The rest of the response is dropped.
                    emitEffect(RmbEffect.ShowPayWayStatus(response.payFee))
                }

                override fun onError(t: Throwable) {
                    // The safe cast yields null for other throwables, so both checks fail and
                    // those errors fall through to the toast.
                    val responseThrowable = t as? ResponseThrowable
                    val msg = responseThrowable?.message
                    // Code "10001", or a message containing the given phrase, is handled as a
                    // normal outcome and emits ShowFreePayWayStatus instead of an error toast.
                    if (responseThrowable?.code == "10001" ||
                        msg?.contains("无需弹窗提醒") == true) {
                        emitEffect(RmbEffect.ShowFreePayWayStatus)
                    } else {
                        sendToast(t.message ?: "")
                    }
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 发送短信验证码
     */
    fun getSmsVerificationCode(phone: String, phoneCode: String?, validateCode: String) {
        // The request is built with the fixed value "3" as its second constructor argument and is
        // sent through modifySecurityPassword.
        val bean = SecurityBindRequest(phone, "3", validateCode)
        // A null phoneCode leaves the request's phoneCode at its default. A non-null one is passed
        // through StringUtil.remove with "+" before it is set.
        if (phoneCode != null) {
            bean.phoneCode = StringUtil.remove(phoneCode, "+")
        }
        val disposable = securityBindRepository.modifySecurityPassword(bean)
            .compose(SchedulersTransformer<NullData>())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(response: NullData) {
                    // Only success emits VerificationCodeSent. A failure shows just a toast, so
                    // the screen should not start a resend countdown until this effect arrives.
                    emitEffect(RmbEffect.VerificationCodeSent)
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 获取充值代充地址
     */
    fun getTopUpMenu() {
        // This uses the same flag as createDepositOrder, so the menu cannot be requested while an
        // order is pending, and the reverse also holds.
        if (!isCreatingOrder.compareAndSet(false, true)) {
            return
        }
        val disposable = depositRepository.getTopUpMenu()
            .compose(SchedulersTransformer<TopUpMenuResponse>())
            .subscribeWith(object : DisposableSubscriber<TopUpMenuResponse>() {
                override fun onNext(response: TopUpMenuResponse) {
                    // The flag is cleared first, so every path through onNext leaves it free,
                    // including the early return below.
                    isCreatingOrder.set(false)
                    val openType = response.openType ?: ""
                    val url = response.url ?: ""
                    // Null fields were turned into "" above, so a missing value in either field
                    // counts as a failure. For example, openType "x" with a null url gives url "",
                    // which shows the toast and emits GetTopUpMenuFailed.
                    if (openType.isEmpty() || url.isEmpty()) {
                        sendToast("获取代充地址失败")
                        emitEffect(RmbEffect.GetTopUpMenuFailed)
                        return
                    }
                    emitEffect(RmbEffect.OpenTopUpMenu(openType, url))
                }

                override fun onError(t: Throwable) {
                    isCreatingOrder.set(false)
                    sendToast(t.message ?: "")
                    emitEffect(RmbEffect.GetTopUpMenuFailed)
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 获取用户信息（银行卡持有人姓名）
     */
    fun getUserInfo() {
        // The false argument is passed as is to loadUserInfo.
        val disposable = userInfoRepository.loadUserInfo(false)
            .compose(SchedulersTransformer<UserInfo>())
            .subscribeWith(object : DisposableSubscriber<UserInfo>() {
                override fun onNext(userInfo: UserInfo) {
                    // A null accountNameOne is replaced by a fixed placeholder string, so the
                    // effect always carries some text.
                    emitEffect(RmbEffect.ShowBankOwnerName(userInfo.accountNameOne ?: "未知姓名"))
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 获取白名单状态
     */
    fun getWhiteName() {
        // Only the success or failure of confirmDeposit matters. The NullData body is ignored.
        val disposable = nativeDepositRepository.confirmDeposit()
            .compose(SchedulersTransformer<NullData>())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(response: NullData) {
                    // The payer-name field is enabled only on success. Errors are ignored, so
                    // after a failure the field stays as the screen set it.
                    emitEffect(RmbEffect.EnablePayerNameEdit)
                }

                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 查询推荐金额列表
     */
    fun getYbC2cMethods(subType: String?) {
        val disposable = nativeDepositRepository.fetchDepositDiscountsByChannel(subType)
            .compose(SchedulersTransformer<DepositDiscountListResponse>())
            .subscribeWith(object : DisposableSubscriber<DepositDiscountListResponse>() {
                override fun onNext(response: DepositDiscountListResponse) {
                    val amountStr = response.recommendAmount
                    // A null or empty recommendAmount emits nothing, even if giftAmounts is not
                    // empty.
                    if (!amountStr.isNullOrEmpty()) {
                        val amountList = ArrayList<GiftAmount>()
                        // The string is split on commas without trimming, so "100,200,500" gives
                        // three entries, "100, 200" gives " 200", and a trailing comma gives an
                        // empty entry. Each piece becomes the third constructor argument, and the
                        // other arguments are fixed.
                        amountStr.split(",").forEach {
                            amountList.add(GiftAmount(true, false, it, "0", "", ""))
                        }
                        // The whole response is passed along with both lists, so the screen can
                        // read any other field from it.
                        emitEffect(RmbEffect.ShowRecommendAmount(amountList, response.giftAmounts, response))
                    }
                }

                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 获取渠道详情
     */
    fun queryMethodChannelDetails(subType: String?) {
        val disposable = nativeDepositRepository.fetchDepositChannel(subType, TAG)
            .compose(SchedulersTransformer<DepositChannelModel>())
            .subscribeWith(object : DisposableSubscriber<DepositChannelModel>() {
                override fun onNext(model: DepositChannelModel) {
                    emitEffect(RmbEffect.ShowChannelDetails(model))
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }
                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 获取所有可用渠道列表
     */
    fun querySwitchChannelDetails(subType: String?) {
        val disposable = nativeDepositRepository.fetchDepositChannels(subType, null, TAG)
            .compose(SchedulersTransformer<List<DepositChannelModel>>())
            .subscribeWith(object : DisposableSubscriber<List<DepositChannelModel>>() {
                override fun onNext(channelModels: List<DepositChannelModel>) {
                    // An empty list is not an error. It shows the no-available-channel string
                    // resource instead of emitting ShowChannelList.
                    if (channelModels.isNotEmpty()) {
                        emitEffect(RmbEffect.ShowChannelList(channelModels))
                    } else {
                        sendToast(R.string.has_none_available_channel)
                    }
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 查询验证码类型
     * 请求失败时默认为 "1"
     */
    fun queryVerificationType() {
        val disposable = verificationRepository.getVerificationToken()
            .compose(SchedulersTransformer<String>())
            .subscribeWith(object : DisposableSubscriber<String>() {
                // The returned string is forwarded unchanged. It is not checked against "1" or any
                // other value.
                override fun onNext(response: String) {
                    emitEffect(RmbEffect.VerificationTypeQueried(response))
                }

                override fun onError(t: Throwable) {
                    // 失败时默认为 "1"
                    emitEffect(RmbEffect.VerificationTypeQueried("1"))
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }

    /**
     * 重置订单创建标志
     */
    fun resetCreatingOrderState() {
        // This is the only way to clear the flag after a successful createDepositOrder. Calling it
        // while a request is still running lets a second request start.
        isCreatingOrder.set(false)
    }

    /**
     * 绑定新的手机号和真实姓名
     */
    fun updateRealNameAndPhoneNumber(name: String, phone: String, smsCode: String?, phoneCode: String?) {
        // Fields are set one by one on an empty request. sms may be null, and phoneCode is set
        // only when one is given, after it is passed through StringUtil.remove with "+".
        val bean = SecurityBindRequest()
        bean.phone = phone
        bean.accountName = name
        bean.sms = smsCode
        if (phoneCode != null) {
            bean.phoneCode = StringUtil.remove(phoneCode, "+")
        }
        val disposable = securityBindRepository.modifySecurityQuestion(bean)
            .compose(SchedulersTransformer<NullData>())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(response: NullData) {
                    // If the global user cache is empty, the call still succeeds on the server but
                    // no local field is updated and no effect is emitted.
                    val userInfo = GlobalCache.getInstance().userInfo ?: return
                    // The two blocks are independent. A non-null smsCode together with a non-empty
                    // name updates the phone fields and the name and emits both effects. A null
                    // smsCode with an empty name emits nothing.
                    if (smsCode != null) {
                        // The stored phone gets the masked form from EncryptUtils.maskPhoneNumber,
                        // while phoneStr keeps the number exactly as given.
                        userInfo.setPhone(EncryptUtils.maskPhoneNumber(phone))
                        userInfo.setPhoneStr(phone)
                        userInfo.setPhoneLoginFlag("1")
                        emitEffect(RmbEffect.BindSuccess)
                    }
                    if (name.isNotEmpty()) {
                        userInfo.setAccountName(name)
                        // The name is read back from the cached user after it is set, so the
                        // effect reflects whatever setAccountName stored.
                        emitEffect(RmbEffect.BindSuccessWithName(userInfo.accountName))
                    }
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {}
            })
        addDisposable(disposable)
    }
}
