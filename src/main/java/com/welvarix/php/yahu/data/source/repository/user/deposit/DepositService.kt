/*
 * Declares the Retrofit interface behind DepositRepository. Every method is a form-url-encoded
 * POST whose single form field, "requestData", carries the request object. Each one returns a
 * Flowable of ResponseInfo wrapping the payload type. The repository unwraps these responses with
 * CommonResponseTransformer. Paths starting with "/" resolve from the host root, ignoring any path
 * in the base URL, while the others resolve relative to the base URL.
 */
package com.welvarix.php.yahu.data.source.repository.user.deposit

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
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import io.reactivex.Flowable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DepositService {
    /**
     * Relative path, so it is appended to the base URL. "/at/v1/agent/limitConfigs" below is
     * absolute and replaces any base path.
     */
    @POST("at/v1/getOnlinePayUrl")
    @FormUrlEncoded
    fun getOnlinePayUrl(@Field("requestData") request: NullData): Flowable<ResponseInfo<OnlinePayUrlResponse>>

    /**
     * getCurrencyPayUrl and submitThirdPay both take DepositCommonRequest and return
     * CurrencyPayUrlResponse. The repository fills different fields for each.
     */
    @POST("common/pay/getCurrencyPayUrl")
    @FormUrlEncoded
    fun getCurrencyPayUrl(@Field("requestData") request: DepositCommonRequest):Flowable<ResponseInfo<CurrencyPayUrlResponse>>

    /**
     * Leading slash: resolved from the host root rather than under the base URL's path.
     */
    @POST("/common/pay/submitThird")
    @FormUrlEncoded
    fun submitThirdPay(@Field("requestData") request: DepositCommonRequest):Flowable<ResponseInfo<CurrencyPayUrlResponse>>

    /**
     * NullData is still sent as the requestData field even though the call carries no parameters.
     */
    @POST("common/pay/getSystemParameter")
    @FormUrlEncoded
    fun getSystemParameter(@Field("requestData") nullData: NullData):Flowable<ResponseInfo<DepositConfigResponse>>

    @POST("/common/pay/getBankCode")
    @FormUrlEncoded
    fun getBankCode(@Field("requestData") request: NullData):Flowable<ResponseInfo<DepositBankResponse>>

    /**
     * The payload is declared as a plain String, so the exchange rate arrives unparsed.
     */
    @POST("common/pay/getCurrencyExchangeRateV2")
    @FormUrlEncoded
    fun getCurrencyExchangeRate(@Field("requestData") request: DepositCommonRequest):Flowable<ResponseInfo<String>>

    @POST("/common/pay/uploadEmail")
    @FormUrlEncoded
    fun uploadEmail(@Field("requestData")request: UploadEmailVoucherRequest):Flowable<ResponseInfo<NullData>>

    /**
     * Posts the voucher files for the order in VoucherDepositPicRequest and returns only NullData.
     */
    @POST("/common/pay/uploadProofEbc2c")
    @FormUrlEncoded
    fun uploadProof(@Field("requestData")request: VoucherDepositPicRequest):Flowable<ResponseInfo<NullData>>

    @POST("at/v1/getTopUpMenu")
    @FormUrlEncoded
    fun getTopUpMenu(@Field("requestData")request: NullData):Flowable<ResponseInfo<TopUpMenuResponse>>

    @POST("/common/pay/getEbC2CDeposit")
    @FormUrlEncoded
    fun getEbc2cDeposit(@Field("requestData")request: NullData):Flowable<ResponseInfo<Data>>

    @POST("/common/pay/getPayWayTutorial")
    @FormUrlEncoded
    fun getPayWayTutorial(@Field("requestData")request: PayWayTutorialRequest):Flowable<ResponseInfo<NullData>>

    @POST("/common/pay/confirmPayWayTutorial")
    @FormUrlEncoded
    fun confirmPayWayTutorial(@Field("requestData")request: PayWayTutorialRequest):Flowable<ResponseInfo<NullData>>

    /**
     * The parameter is named type, but it is the whole DepositCommonRequest, on which the
     * repository sets only the type field.
     */
    @POST("/at/v1/agent/limitConfigs")
    @FormUrlEncoded
    fun getLimitConfigs(@Field("requestData")type: DepositCommonRequest):Flowable<ResponseInfo<LimitConfigs>>

    /**
     * Takes only the merchant order id, wrapped in CancelDepositOrderRequest.
     */
    @POST("/common/pay/cancelEbc2c")
    @FormUrlEncoded
    fun cancelDeposit(@Field("requestData")request: CancelDepositOrderRequest):Flowable<ResponseInfo<NullData>>
}
