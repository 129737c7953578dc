/*
 * Exposes the deposit endpoints of DepositService as Flowable streams that callers can subscribe
 * to. Each public method builds a request body, sends it through the service returned by
 * getApiService, and composes CommonResponseTransformer. That transformer turns the service's
 * Flowable<ResponseInfo<T>> into the Flowable<T> that the method returns. A request body is the
 * NullData placeholder, a small request object, or a DepositCommonRequest with most fields set to
 * null. Only getOnlinePayUrl reshapes the unwrapped payload further. The companion object hands
 * out one shared repository.
 */
package com.welvarix.php.yahu.data.source.repository.user.deposit

import com.welvarix.php.yahu.data.source.entity.common.CommonUrlResponse
import com.welvarix.php.yahu.data.source.entity.deposit.CancelDepositOrderRequest
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.data.source.entity.deposit.Data
import com.welvarix.php.yahu.data.source.entity.deposit.DepositBankResponse
import com.welvarix.php.yahu.data.source.entity.deposit.DepositCommonRequest
import com.welvarix.php.yahu.data.source.entity.deposit.DepositConfigResponse
import com.welvarix.php.yahu.data.source.entity.deposit.LimitConfigs
import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlResponse
import com.welvarix.php.yahu.data.source.entity.deposit.PayWayTutorialRequest
import com.welvarix.php.yahu.data.source.entity.deposit.TopUpMenuResponse
import com.welvarix.php.yahu.data.source.entity.deposit.UploadEmailVoucherRequest
import com.welvarix.php.yahu.data.source.entity.deposit.VoucherDepositPicRequest
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer
import io.reactivex.Flowable

class DepositRepository : BaseRepository() {

    companion object {
        /**
         * The instance is created on the first getInstance call. SYNCHRONIZED makes concurrent
         * first calls share one object.
         */
        private val lazyInstance: Lazy<DepositRepository> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                createInstance()
            }

        private fun createInstance(): DepositRepository {
            return DepositRepository()
        }

        /**
         * On the first call, createInstance runs under the lazy's lock, and every later call
         * returns that same object.
         */
        fun getInstance() = lazyInstance.value
    }

    /**
     * Posts the NullData placeholder, unwraps the response, then narrows the URL list to its first
     * entry with the response-level openType copied onto it.
     */
    fun getOnlinePayUrl(): Flowable<CommonUrlResponse> {
        return getApiService(DepositService::class.java)
            .getOnlinePayUrl(NullData.getInstance())
            .compose(CommonResponseTransformer())
            .map { firstOnlinePayUrl(it) }
    }

    /**
     * Fills the 20 positional constructor arguments: payWay goes second, the fixed coin "USDT"
     * sixteenth, protocol seventeenth and amount last, and every other field is null. The amount
     * string is sent as given, without any parsing or checking.
     */
    fun requestCurrencyPayUrl(protocol: String, payWay: String, amount: String): Flowable<CurrencyPayUrlResponse> {
        return getApiService(DepositService::class.java)
            .getCurrencyPayUrl(
                DepositCommonRequest(
                    null, payWay, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, "USDT", protocol, null, null, amount
                )
            )
            .compose(CommonResponseTransformer())
    }

    /**
     * Fills 23 positional constructor arguments, starting with the fixed value "5". Then payWay,
     * orderAmount, platformId, payUrl and bankCode go into their slots, and topushFlag, realname
     * and openId take the last three. Every other field is null.
     */
    fun submitDeposit(
        platformId: String,
        payUrl: String,
        payWay: String,
        orderAmount: String,
        useType: String,
        topushFlag: String,
        bankCode: String,
        realname: String,
        openId: Int,
    ): Flowable<CurrencyPayUrlResponse> {
        return getApiService(DepositService::class.java)
            .submitThirdPay(
                DepositCommonRequest(
                    "5", payWay, null, null, orderAmount, null, platformId, payUrl, bankCode, null,
                    null, null, null, null, null, null, null, null, null, null,
                    topushFlag, realname, openId
                )
            )
            .compose(CommonResponseTransformer())
    }

    fun getDepositConfig(): Flowable<DepositConfigResponse> {
        return getApiService(DepositService::class.java)
            .getSystemParameter(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    fun getDepositBankCodes(): Flowable<DepositBankResponse> {
        return getApiService(DepositService::class.java)
            .getBankCode(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    /**
     * Uses named arguments, so only coinType "USDT", rateType "sellPrice" and fiatCurrency (taken
     * from type) are set. The rate comes back as a raw String that the caller must parse.
     */
    fun getCurrencyExchangeRate(type: String): Flowable<String> {
        return getApiService(DepositService::class.java)
            .getCurrencyExchangeRate(
                DepositCommonRequest(
                    coinType = "USDT",
                    rateType = "sellPrice",
                    fiatCurrency = type,
                )
            )
            .compose(CommonResponseTransformer())
    }

    /**
     * Sends the order id together with the integer type inside UploadEmailVoucherRequest. Success
     * yields NullData, so subscribers only learn whether the call completed or failed.
     */
    fun uploadEmailVoucher(merchantOrderId: String, type: Int): Flowable<NullData> {
        return getApiService(DepositService::class.java)
            .uploadEmail(UploadEmailVoucherRequest(merchantOrderId, type))
            .compose(CommonResponseTransformer())
    }

    /**
     * Passes both file strings into VoucherDepositPicRequest exactly as received, so any encoding
     * must already be applied by the caller.
     */
    fun uploadVoucherPics(
        merchantOrderId: String,
        file1: String,
        file2: String
    ): Flowable<NullData> {
        return getApiService(DepositService::class.java)
            .uploadProof(
                VoucherDepositPicRequest(
                    merchantOrderId,
                    file1,
                    file2,
                )
            )
            .compose(CommonResponseTransformer())
    }

    fun getTopUpMenu(): Flowable<TopUpMenuResponse> {
        return getApiService(DepositService::class.java)
            .getTopUpMenu(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    /**
     * The response type is the entity named Data from the deposit entity package, which is
     * unrelated to any other Data class.
     */
    fun getEbc2cDeposit(): Flowable<Data> {
        return getApiService(DepositService::class.java)
            .getEbc2cDeposit(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    /**
     * getPayWayTutorial and confirmPayWayTutorial send the same PayWayTutorialRequest to different
     * endpoints and return only NullData.
     */
    fun getPayWayTutorial(payWay: String): Flowable<NullData> {
        return getApiService(DepositService::class.java)
            .getPayWayTutorial(PayWayTutorialRequest(payWay))
            .compose(CommonResponseTransformer())
    }

    fun confirmPayWayTutorial(payWay: String): Flowable<NullData> {
        return getApiService(DepositService::class.java)
            .confirmPayWayTutorial(PayWayTutorialRequest(payWay))
            .compose(CommonResponseTransformer())
    }

    fun getLimitConfigs(type: String): Flowable<LimitConfigs> {
        // Relies on DepositCommonRequest having defaults for every constructor parameter. Only the
        // mutable type property is set before sending.
        val request = DepositCommonRequest()
        request.type = type
        return getApiService(DepositService::class.java)
            .getLimitConfigs(request)
            .compose(CommonResponseTransformer())
    }

    fun cancelDepositOrder(merchantOrderId: String): Flowable<NullData> {
        return getApiService(DepositService::class.java)
            .cancelDeposit(CancelDepositOrderRequest(merchantOrderId))
            .compose(CommonResponseTransformer())
    }

    // Copies the response's open type onto every URL entry and returns the first entry.
    private fun firstOnlinePayUrl(onlinePayUrl: OnlinePayUrlResponse): CommonUrlResponse {
        // Mutates the entries of the response object in place. The copy must happen before
        // indexing so that the returned entry carries the response-level openType.
        onlinePayUrl.onlinePayUrlListV2.forEach {
            it.openType = onlinePayUrl.openType
        }
        // An empty list throws IndexOutOfBoundsException here. Because this runs inside map, the
        // subscriber of getOnlinePayUrl receives it as onError.
        return onlinePayUrl.onlinePayUrlListV2[0]
    }
}
