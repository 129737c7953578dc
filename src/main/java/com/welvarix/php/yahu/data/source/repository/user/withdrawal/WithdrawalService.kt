/*
 * Declares the withdrawal endpoints as a Retrofit interface. Each method is a form-encoded POST to
 * a relative path that sends its request object as the single form field requestData and returns a
 * cold Flowable of ResponseInfo around the payload. WithdrawalRepository calls every one of them
 * and unwraps each reply with CommonResponseTransformer. Most payload types are nullable, but
 * querySzrbFlag and queryZfbSmsFlag take the payload as a raw JsonElement that the repository
 * parses itself, and submitTkV2 declares a non-null NullData.
 */
package com.welvarix.php.yahu.data.source.repository.user.withdrawal

import com.google.gson.JsonElement
import com.welvarix.php.yahu.data.source.entity.withdraw.CheckUdtWithdrawalSupportResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.CheckWithdrawalPwdRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawSubmitRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalFeeRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalFeeResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalLimitResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalUsdtRequest
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WithdrawalService {
    /**获取手续费**/
    @FormUrlEncoded
    @POST("common/pay/withdrawfee")
    fun getWithdrawFee(@Field("requestData") request: WithdrawalFeeRequest?): Flowable<ResponseInfo<MutableList<WithdrawalFeeResponse>?>>

    /**
     * 提款 接口 v2
     * at/v2/submittk*/
    @FormUrlEncoded
    @POST("at/v2/submittk")
    fun submitTkV2(@Field("requestData") requestData: WithdrawSubmitRequest?): Flowable<ResponseInfo<NullData>>

    /**场外交易 C2C 支付提交接口***/
    @FormUrlEncoded
    @POST("at/v1/submittkC2C")
    fun submitTkC2C(@Field("requestData") requestData: WithdrawSubmitRequest?): Flowable<ResponseInfo<NullData?>>


    /***USDT提款***/
    @FormUrlEncoded
    @POST("common/pay/currencyWithdraw")
    fun currencyWithdraw(@Field("requestData") request: WithdrawalUsdtRequest?): Flowable<ResponseInfo<String?>>


    /**EB支付-取款***/
    @FormUrlEncoded
    @POST("common/pay/ebPayWithdraw")
    fun ebPayWithdraw(@Field("requestData") request: WithdrawSubmitRequest?): Flowable<ResponseInfo<Any?>>


    /**查询提款限制信息**/
    @FormUrlEncoded
    @POST("at/v1/agent/withdrawalLimitConfigs")
    fun getWithdrawalLimitConfigs(@Field("requestData") request: NullData?): Flowable<ResponseInfo<WithdrawalLimitResponse?>>

    // 交易 是否允许USDT提款
    @FormUrlEncoded
    @POST("common/pay/usdtWithdrawalSupport")
    fun getUsdtWithdrawalSupport(@Field("requestData") request: NullData?): Flowable<ResponseInfo<CheckUdtWithdrawalSupportResponse?>>

    /**
     * USDT汇率询问
     * common/pay/getCurrencyExchangeRateV2 */
    @FormUrlEncoded
    @POST("common/pay/getCurrencyExchangeRateV2")
    fun getCurrencyExchangeRate(@Field("requestData") request: WithdrawalUsdtRequest?): Flowable<ResponseInfo<String?>>

    /**
     * 获取提款流水号（排队号）
     * common/pay/withdrawalSerialNumber*/
    @FormUrlEncoded
    @POST("common/pay/withdrawalSerialNumber")
    fun getWithdrawalSerialNumber(@Field("requestData") request: WithdrawalSerialNumberRequest?): Flowable<ResponseInfo<WithdrawalSerialNumberResponse?>>


    /**检测密码是否正确***/
    @FormUrlEncoded
    @POST("at/v1/checkWithdrawalPw")
    fun checkWithdrawalPw(@Field("requestData") request: CheckWithdrawalPwdRequest?): Flowable<ResponseInfo<NullData?>>

    /**
     * 检测是否支持数字交易*/
    @FormUrlEncoded
    @POST("at/v1/querySzrbFlag")
    fun querySzrbFlag(@Field("requestData") request: NullData?): Flowable<ResponseInfo<JsonElement>>

    /**
     * 确认EB C2C 订单
     * common/pay/confirmEbc2c*/
    @FormUrlEncoded
    @POST("common/pay/confirmEbc2c")
    fun confirmEbc2c(@Field("requestData") request: WithdrawalEBC2COrderRequest?): Flowable<ResponseInfo<Any?>>


    /**
     * EBC2C
     * **/
    @FormUrlEncoded
    @POST("common/pay/getEbC2CProposal")
    fun getEbC2CProposal(@Field("requestData") request: NullData?): Flowable<ResponseInfo<WithdrawalEBC2COrderResponse?>>

    /**
     * 易支付配置
     * **/
    @FormUrlEncoded
    @POST("at/v1/queryEzpayConfig")
    fun queryEzpayConfig(@Field("requestData") request: NullData?): Flowable<ResponseInfo<Int?>>


    /**
     * 【交易】查询是否需要发送验证码开关
     * at/v1/queryWithdSmsFlag*/
    @FormUrlEncoded
    @POST("at/v1/queryWithdSmsFlag")
    fun queryWithdSmsFlag(@Field("requestData") request: NullData?): Flowable<ResponseInfo<String?>>

    /**
     * 【交易】支付宝直冲，是否需要发短信开关
     * at/v1/queryZfbSmsFlag*/
    @FormUrlEncoded
    @POST("at/v1/queryZfbSmsFlag")
    fun queryZfbSmsFlag(@Field("requestData") request: NullData?): Flowable<ResponseInfo<JsonElement>>


}
