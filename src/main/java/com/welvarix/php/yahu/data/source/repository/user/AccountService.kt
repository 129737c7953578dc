/*
 * Declares the Retrofit endpoints behind AccountRepository. Every method is a form-encoded POST
 * with one field, "requestData", holding the request object, which Retrofit turns into a string
 * with its string converter. Each returns Flowable<ResponseInfo<T>>, and the repository unwraps
 * this to T with CommonResponseTransformer. Calls that need no input send NullData.
 */
package com.welvarix.php.yahu.data.source.repository.user

import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.FyChatLogInResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.FyChatLogOutRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.FyLoginResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UpdateUserInfoRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.google.BindGoogleAuthenticatorRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillCashOutDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillRechargeDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderDetailRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderInvalidRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderRequest
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import io.reactivex.Flowable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 用户账户相关接口
 */
interface AccountService {

    /**更新用户信息
     */
    @FormUrlEncoded
    @POST("at/v1/updateUserInfo")
    fun updateUserInfo(@Field("requestData") request: UpdateUserInfoRequest): Flowable<ResponseInfo<NullData>>

    /**
     * 退出飞语系统
     */
    @FormUrlEncoded
    @POST("at/addFyLogOut")
    fun fyChatLogOut(@Field("requestData") req: FyChatLogOutRequest): Flowable<ResponseInfo<NullData>>

    /**
     * 飞语
     */
    @FormUrlEncoded
    @POST("at/addFyLogIn")
    fun fyChatLogIn(@Field("requestData") req: NullData): Flowable<ResponseInfo<FyChatLogInResponse>>


    /**获取用户账单列表
     */
    @FormUrlEncoded
    @POST("at/v1/self/getUserBills")
    fun getUserBills(@Field("requestData") request: OrderRequest):
            Flowable<ResponseInfo<OrderListResponse>>

    /**
     * Detail of one cash-out bill, identified by an OrderDetailRequest; used by getCashOutDetail.
     */
    @FormUrlEncoded
    @POST("at/v1/self/getUserBillCashOutDetails")
    fun getUserBillCashOutDetails(@Field("requestData") request: OrderDetailRequest):
            Flowable<ResponseInfo<BillCashOutDetailResponse>>

    /**
     * Detail of one recharge bill, using the same request type as the cash-out and general detail
     * endpoints.
     */
    @FormUrlEncoded
    @POST("at/v1/self/getUserBillRechargeDetails")
    fun getUserBillRechargeDetails(@Field("requestData") request: OrderDetailRequest):
            Flowable<ResponseInfo<BillRechargeDetailResponse>>


    /**绑定谷歌验证器密钥
     */
    @FormUrlEncoded
    @POST("at/v1/bindUserSecretKey")
    fun bindUserSecretKey(@Field("requestData") request: BindGoogleAuthenticatorRequest
    ): Flowable<ResponseInfo<String>>


    /**
     * 飞语
     */
    @FormUrlEncoded
    @POST("at/feiyuLogin")
    fun fyLogin(@Field("requestData") req: NullData): Flowable<ResponseInfo<FyLoginResponse>>


    /**
     * Returns a newly generated secret key as a bare string, which the bind endpoint later takes
     * back inside BindGoogleAuthenticatorRequest.
     */
    @FormUrlEncoded
    @POST("at/v1/generateSecretKey")
    fun generateSecretKey(@Field("requestData") req: NullData): Flowable<ResponseInfo<String>>

    /**
     * General bill detail, taking the same OrderDetailRequest as the recharge and cash-out
     * endpoints.
     */
    @FormUrlEncoded
    @POST("at/v1/self/getUserBillDetails")
    fun getUserBillDetails(
        @Field("requestData") request: OrderDetailRequest
    ): Flowable<ResponseInfo<BillDetailResponse>>

    /**
     * Takes no input; NullData fills the required form field.
     */
    @FormUrlEncoded
    @POST("at/v1/getDownloadGoogleUrl")
    fun getDownloadGoogleUrl(
        @Field("requestData") req: NullData
    ): Flowable<ResponseInfo<UrlPageResponse>>

    /**
     * Takes the bill id wrapped in OrderInvalidRequest and replies with a string result.
     */
    @FormUrlEncoded
    @POST("at/v1/self/invalidBill")
    fun invalidBill(
        @Field("requestData") request: OrderInvalidRequest
    ): Flowable<ResponseInfo<String>>
}
