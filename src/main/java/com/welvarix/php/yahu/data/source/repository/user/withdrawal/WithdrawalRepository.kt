/*
 * Builds withdrawal request objects from plain arguments, sends them through the WithdrawalService
 * got from BaseRepository's getApiService, and reduces each ResponseInfo-wrapped reply to its
 * payload with CommonResponseTransformer, as the narrower return types show. The Retrofit
 * Flowables are cold, so nothing is sent until a caller subscribes, though the request object is
 * built at call time. Two flag queries receive the payload as a raw JsonElement and parse it with
 * the response type's from method after unwrapping. Only the plain bank withdrawal attaches the
 * shared Toast error handler; every other method leaves failures entirely to the subscriber. One
 * lazily created shared instance is reached through getInstance.
 */
package com.welvarix.php.yahu.data.source.repository.user.withdrawal

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

import com.norvonor.runtime.app
import com.google.gson.JsonElement
import com.welvarix.php.yahu.data.source.entity.withdraw.CheckUdtWithdrawalSupportResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.CheckWithdrawalPwdRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.SzrbFlagResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawSubmitRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalFeeRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalFeeResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalLimitResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalUsdtRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.ZfbSmsFlagResponse
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer

import io.reactivex.Flowable

class WithdrawalRepository : BaseRepository(), WithdrawalDataSource {

    /**
     * C2C 取款提交
     */
    fun submitC2C(
        bankName: String,
        amount: String,
        accountNo: String,
        password: String,
        isEbc2c: Boolean,
        protectChecked: Boolean
    ): Flowable<NullData> {
        // The protection flag is set only when the box is checked, so an unchecked box leaves the
        // field at the WithdrawSubmitRequest default. Channel type "2" is added only for the EBC2C
        // variant, and the withdraw type on this endpoint is always 1.
        val request = WithdrawSubmitRequest(bankName, amount, accountNo, password)
        if (protectChecked) {
            request.setTopushFlag("1")
        }
        if (isEbc2c) {
            request.setChannelType("2")
        }
        request.setWithdrawType(1)
        return getApiService(WithdrawalService::class.java)
            .submitTkC2C(request)
            .compose(CommonResponseTransformer())
    }

    /**
     * EB支付-取款
     */
    fun submitEbPay(
        withdrawType: Int,
        smsCode: String,
        walletAddress: String,
        orderAmount: String,
        answer: String
    ): Flowable<Any> {
        // Only the wallet address and amount go to the constructor, with no account number or
        // password as in the bank submits. The withdraw type comes from the caller rather than
        // being fixed.
        val request = WithdrawSubmitRequest(walletAddress, orderAmount)
        request.setSmsCode(smsCode)
        request.setAnswer(answer)
        request.setWithdrawType(withdrawType)
        return getApiService(WithdrawalService::class.java)
            .ebPayWithdraw(request)
            .compose(CommonResponseTransformer())
    }

    /**
     * Posts a plain withdrawal to submittk with a withdraw type derived from bankName and the SMS
     * code. Failures also pass through handleError on their way to the subscriber, because
     * doOnError observes an error without consuming it.
     */
    fun submitWithdraw(
        bankName: String,
        amount: String,
        accountNo: String,
        password: String,
        protectChecked: Boolean,
        smsCode: String
    ): Flowable<NullData> {
        val request = WithdrawSubmitRequest(bankName, amount, accountNo, password)
        if (protectChecked) {
            request.setTopushFlag("1")
        }
        // The exact match is tested before the substring test, so a name that satisfies both gets
        // 2. For example, "支付宝" gives 2, any name containing "数字人民币" gives 14, and an ordinary
        // bank name gives 1.
        val index = when {
            TextUtils.equals("支付宝", bankName) -> {
                2
            }
            bankName.contains("数字人民币") -> {
                14
            }
            else -> {
                1
            }
        }
        request.setWithdrawType(index)
        request.setSmsCode(smsCode)

        return getApiService(WithdrawalService::class.java)
            .submitTkV2(request)
            .compose(CommonResponseTransformer())
            .doOnError { handleError(it) }
    }

    /**
     * The service declares this payload as a raw JsonElement, so the transformer yields the
     * element itself and SzrbFlagResponse.from parses it. An exception thrown inside map ends the
     * stream with that error.
     */
    override fun getSzrbFlag(): Flowable<SzrbFlagResponse> {
        return getApiService(WithdrawalService::class.java)
            .querySzrbFlag(NullData.getInstance())
            .compose(CommonResponseTransformer())
            .map { it: JsonElement -> SzrbFlagResponse.from(it) }
    }

    /**
     * USDT 取款
     * **/
    fun submitCurrencyWithdraw(
        currencyName: String,
        currencyAddress: String,
        orderAmount: String,
        answer: String,
        protocol: String,
        smsCode: String
    ): Flowable<String> {
        // Currency type is always "USDT" and questionId is always "7", whatever the caller passes.
        // The remaining fields copy the arguments one to one, and the String payload of the reply
        // is emitted.
        val request = WithdrawalUsdtRequest()
        request.currencyName = currencyName
        request.currencyType = "USDT"
        request.protocol = protocol
        request.currencyAddress = currencyAddress
        request.orderAmount = orderAmount
        request.questionId = "7"
        request.answer = answer
        request.smsCode = smsCode
        return getApiService(WithdrawalService::class.java)
            .currencyWithdraw(request)
            .compose(CommonResponseTransformer())
    }

    /**
     * 取款密码验证
     * **/
    override fun checkWithdrawalPwd(
        payPassword: String,
        type: String,
        key: String,
        keyCode: String
    ): Flowable<NullData> {
        // Copies the arguments field by field without checking them, so empty strings are sent as
        // given.
        val request = CheckWithdrawalPwdRequest()
        request.payPassword = payPassword
        request.key = key
        request.keyCode = keyCode
        request.type = type
        return getApiService(WithdrawalService::class.java)
            .checkWithdrawalPw(request)
            .compose(CommonResponseTransformer())
    }


    /**
     * 易支付
     **/
    override fun getEzpayConfig(): Flowable<Int> {
        return getApiService(WithdrawalService::class.java)
            .queryEzpayConfig(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    /**
     * EBC2C
     * **/
    override fun getEbc2cProposal(): Flowable<WithdrawalEBC2COrderResponse> {
        return getApiService(WithdrawalService::class.java)
            .getEbC2CProposal(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    /**查询提款限制信息**/
    override fun getWithdrawalLimitConfigs(): Flowable<WithdrawalLimitResponse> {
        return getApiService(WithdrawalService::class.java)
            .getWithdrawalLimitConfigs(NullData())
            .compose(CommonResponseTransformer())
    }


    /**拆分提款**/
    fun submitWithdrawSplit(
        bankName: String,
        amount: String,
        accountNo: String,
        password: String,
        protectChecked: Boolean,
        smsCode: String
    ): Flowable<NullData> {
        // Uses the same submittk endpoint as submitWithdraw, but the withdraw type is fixed at 2
        // and the split count at "1" whatever bankName is. There is no handleError here, so a
        // failure shows no Toast and is left to the subscriber.
        val request = WithdrawSubmitRequest(bankName, amount, accountNo, password)
        if (protectChecked) {
            request.setTopushFlag("1")
        }
        request.setWithdrawType(2)
        request.setSplitCnt("1")
        request.setSmsCode(smsCode)

        return getApiService(WithdrawalService::class.java)
            .submitTkV2(request)
            .compose(CommonResponseTransformer())
    }

    /**检测否支持USDT取现**/
    fun getUsdtWithdrawalSupport(): Flowable<CheckUdtWithdrawalSupportResponse> {
        return getApiService(WithdrawalService::class.java)
            .getUsdtWithdrawalSupport(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    /**询问CNY汇率**/
    fun getCurrencyExchangeRate(usdt2Money: Boolean, isUbit: Boolean): Flowable<String> {
        // usdt2Money true asks for "buyPrice" and false for "sellPrice", while isUbit chooses type
        // "60" over "49". For example, usdt2Money=false with isUbit=true sends rateType
        // "sellPrice" and type "60". The rate comes back as a String.
        val request = WithdrawalUsdtRequest()
        request.currencyType = "USDT"
        val ratyType = if (usdt2Money) {
            "buyPrice"
        } else {
            "sellPrice"
        }
        request.rateType = ratyType
        request.type = if (isUbit) "60" else "49"
        return getApiService(WithdrawalService::class.java)
            .getCurrencyExchangeRate(request)
            .compose(CommonResponseTransformer())
    }

    /**查询提款手续费**/
    fun getWithdrawFee(
        amount: Double,
        withdrawType: Int
    ): Flowable<MutableList<WithdrawalFeeResponse>> {
        // Wraps amount and withdrawType in one WithdrawalFeeRequest and emits the list of fee
        // entries as a mutable list.
        return getApiService(WithdrawalService::class.java)
            .getWithdrawFee(WithdrawalFeeRequest(amount, withdrawType))
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取提款流水号（排队号）
     * POST /common/pay/withdrawalSerialNumber
     */
    fun getWithdrawalSerialNumber(
        request: WithdrawalSerialNumberRequest
    ): Flowable<WithdrawalSerialNumberResponse> {
        // Takes a ready-built request; WithdrawalSerialNumberHelper builds the per-scene requests
        // that are passed in here.
        return getApiService(WithdrawalService::class.java)
            .getWithdrawalSerialNumber(request)
            .compose(CommonResponseTransformer())
    }

    /**
     * 【交易】查询是否需要发送验证码开关
     * at/v1/queryWithdSmsFlag
     */
    fun getWithdrawSmsFlag(): Flowable<String> {
        // Emits the flag as the raw String payload and leaves comparing it against any value to
        // the caller.
        return getApiService(WithdrawalService::class.java)
            .queryWithdSmsFlag(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    /**
     * 【交易】支付宝是否需要发送验证码开关
     * at/v1/queryZfbSmsFlag
     */
    fun getZfbSmsFlag(): Flowable<ZfbSmsFlagResponse> {
        // Parses the raw JsonElement payload with ZfbSmsFlagResponse.from after unwrapping, in the
        // same way as getSzrbFlag.
        return getApiService(WithdrawalService::class.java)
            .queryZfbSmsFlag(NullData.getInstance())
            .compose(CommonResponseTransformer())
            .map { it: JsonElement -> ZfbSmsFlagResponse.from(it) }
    }

    /**
     * EBC2C确认
     **/
    fun confirmEbc2c(orderId: String): Flowable<Any> {
        // Sends only the order id, and the reply payload is untyped (Any).
        return getApiService(WithdrawalService::class.java)
            .confirmEbc2c(WithdrawalEBC2COrderRequest(orderId))
            .compose(CommonResponseTransformer())
    }


    companion object {
        /**
         * Created once, under a lock on first access, so concurrent first calls to getInstance
         * share one object. The constructor stays public, so separate instances can still be made.
         */
        @get:JvmName("instance")
        private val instance: WithdrawalRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WithdrawalRepository()
        }

        fun getInstance(): WithdrawalRepository {
            return instance
        }

        /**
         * Runs on whichever thread delivered the error, and a Toast needs a Looper thread, so each
         * Toast is posted to the main looper. Response errors with code "36000" go to
         * showCodeError, other response errors show their own message, and any other Throwable
         * shows a fixed text.
         */
        private fun handleError(it: Throwable) {
            if (it is ResponseThrowable) {
                val errorCode = it.code
                val message = it.message
                if (errorCode == "36000") {
                    Handler(Looper.getMainLooper()).post {
                        showCodeError(
                            message,
                            errorCode
                        )
                    }
                } else
                    Handler(Looper.getMainLooper()).post { showMessage(message) }
            } else
                Handler(Looper.getMainLooper()).post {
                    showUnknownError()
                }
        }
        /**
         * Falls back to a text holding the code and the message only when message is null.
         */
        private fun showCodeError(message: String?, errorCode: String?) =
            Toast.makeText(app, message ?: "未知错误 1 $errorCode == $message", Toast.LENGTH_SHORT)
                .show()

        /**
         * A null message is shown as the literal text "null", since toString on a null String?
         * yields that.
         */
        private fun showMessage(message: String?) =
            Toast.makeText(app, message.toString(), Toast.LENGTH_SHORT).show()

        private fun showUnknownError() =
            Toast.makeText(app, "未知错误", Toast.LENGTH_SHORT).show()

    }

}
