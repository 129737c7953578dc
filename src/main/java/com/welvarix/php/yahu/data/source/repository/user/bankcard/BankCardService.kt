/*
 * Declares the Retrofit endpoints that BankCardRepository calls. Every method is a form-encoded
 * POST that carries its request object in a single field named requestData. Retrofit turns that
 * object into the field's string through the string converter of the Retrofit instance in use.
 * Each method returns a Flowable of ResponseInfo wrapping the payload. Two paths are declared
 * twice with different request types: at/v1/bindUserBankOne and at/v1/getBankInfo.
 */
package com.welvarix.php.yahu.data.source.repository.user.bankcard

import com.welvarix.php.yahu.data.source.entity.usercenter.UnBindBankCardRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankCardTypeRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankCardTypeResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankInfoRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankInfoResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankSupportListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BindBankCardRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BindBankCardRequestNew
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.UploadZfbQrcodeRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.VerifyBankBindStatusResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter.UnbindWalletRequest
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL and keeps any
 * path segments the base URL ends with.
 */
interface BankCardService {
    /**
     * An empty NullData is still sent, because Retrofit rejects a FormUrlEncoded method that has
     * no field.
     */
    @FormUrlEncoded
    @POST("at/v1/querySupportedBankName")
    fun querySupportedBankName(@Field("requestData") requestData: NullData): Flowable<ResponseInfo<BankSupportListResponse>>

    /**
     * Shares its path with bindUserBankOneNew. Only the request type differs, so the server
     * receives whatever string the converter makes of each.
     */
    @FormUrlEncoded
    @POST("at/v1/bindUserBankOne")
    fun bindUserBankOne(@Field("requestData") requestData: BindBankCardRequest): Flowable<ResponseInfo<Any>>
    @FormUrlEncoded
    @POST("at/v1/bindUserBankOne")
    fun bindUserBankOneNew(@Field("requestData") requestData: BindBankCardRequestNew): Flowable<ResponseInfo<Any>>

    /**
     * Unbinding by card name uses this v2 path, while wallet unbinding through unbindOne uses
     * at/v1/unBindingOne.
     */
    @FormUrlEncoded
    @POST("at/v2/unbind")
    fun unbind(@Field("requestData") requestData: UnBindBankCardRequest): Flowable<ResponseInfo<NullData>>

    /**
     * Lists the cards already bound. Like the other no-argument calls, it sends NullData as
     * requestData.
     */
    @FormUrlEncoded
    @POST("at/v1/queryUserBankInfo")
    fun queryUserBankInfo(@Field("requestData") requestData: NullData): Flowable<ResponseInfo<BankListResponse>>

    /**
     * 验证银行卡绑定
     */
    @FormUrlEncoded
    @POST("at/v1/agent/verifyBankCardBinding")
    fun verifyBankCardBinding(@Field("requestData") requestData: NullData):Flowable<ResponseInfo<VerifyBankBindStatusResponse>>

    /**
     * 查询银行卡卡bin
     */
    @FormUrlEncoded
    @POST("at/v1/getBankInfo")
    fun getBankCardType(@Field("requestData") requestData: BankCardTypeRequest): Flowable<ResponseInfo<BankCardTypeResponse>>

    /**
     * 上传二维码图片
     */
    @FormUrlEncoded
    @POST("at/v1/uploadAlipayQrCode")
    fun uploadAlipayQrCode(@Field("requestData") requestData: UploadZfbQrcodeRequest): Flowable<ResponseInfo<NullData>>

    /**
     * 查询银行卡信息
     */
    @FormUrlEncoded
    @POST("at/v1/getBankInfo")
    fun getBankInfo(@Field("requestData") request: BankInfoRequest): Flowable<ResponseInfo<BankInfoResponse>>

    /**
     * 解绑钱包
     */
    @FormUrlEncoded
    @POST("at/v1/unBindingOne")
    fun unbindOne(@Field("requestData") unbindWalletRequest: UnbindWalletRequest): Flowable<ResponseInfo<NullData>>

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("at/v1/bindUserBank")
    fun bindUserBank(@Field("requestData") request: BindBankCardRequestNew): Flowable<ResponseInfo<Any>>

}
