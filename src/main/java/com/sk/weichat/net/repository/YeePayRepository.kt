/*
 * Exposes the wallet payment endpoints under the yopPay/ path as Rx streams. Each public method
 * gets a Service proxy from RetrofitManager.obtainService, calls one GET method with the caller's
 * map sent as query parameters, and passes the Flowable<BaseResult<T>> it returns through
 * ResponseComposer.compose to get Flowable<Result<T>>. The object keeps no state apart from path
 * constants, and Service ties each constant to one request and its response type. Calls are
 * independent, so no order between them is required here.
 */
package com.sk.weichat.net.repository

import com.mt.chat.internal.ResponseComposer
import com.sk.weichat.bean.YeepayId
import com.sk.weichat.bean.YeepayOrder
import com.sk.weichat.bean.YeepayUrl
import com.sk.weichat.bean.redpacket.Balance
import com.sk.weichat.bean.redpacket.ConsumeRecordItem
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.QueryMap

object YeePayRepository {
    /**
     * Used by bind, not by a method named after the card query.
     */
    private const val YOP_BIND: String = "yopPay/queryCard"

    private const val YOP_OPEN_ACCOUNT: String = "yopPay/openAccount"
    /**
     * Backs queryMoney through Service.money.
     */
    private const val YOP_MONEY: String = "yopPay/queryAccountInfo"

    private const val YOP_QUERY_RECHARGE: String = "yopPay/queryRecharge"

    private const val YOP_QUERY_RED: String = "yopPay/queryRedPacketPayment"
    private const val YOP_QUERY_TRANSFER: String = "yopPay/queryTransfer"
    private const val YOP_QUERY_WITHDRAW: String = "yopPay/queryWithdraw"

    private const val YOP_RECHARGE: String = "yopPay/recharge"
    /**
     * Backs recordRed, whose result type is ConsumeRecordItem.
     */
    private const val YOP_RECORD_RED: String = "yopPay/getYopWalletBill"
    /**
     * Backs secure, which returns a YeepayUrl like bind.
     */
    private const val YOP_SECURE: String = "yopPay/managePassword"
    private const val YOP_SEND_RED: String = "yopPay/sendRedPacket"
    private const val YOP_ACCEPT_RED: String = "yopPay/openRedPacket"
    private const val YOP_TRANSFER: String = "yopPay/transfer"
    /**
     * Backs verifyTelephone, so that call asks the server to send an SMS code.
     */
    private const val YOP_OPEN_SEND_AUTH_CODE: String = "yopPay/randcode/sendSms"
    private const val YOP_ACCEPT_TRANSFER: String = "yopPay/receiveTransfer"
    private const val YOP_WITHDRAW: String = "yopPay/withdraw"

    /**
     * A new Service proxy is requested on every call, and the same pattern repeats in each method
     * below.
     */
    @JvmStatic
    fun bind(params: Map<String, String>): Flowable<Result<YeepayUrl>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .bind(params),
            "compose(...)"
        )

    /**
     * Only whether the call succeeded matters here, so the payload type is Any.
     */
    @JvmStatic
    fun openAccount(params: Map<String, String>): Flowable<Result<Any>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .openAccount(params),
            "compose(...)"
        )

    /**
     * Maps to Service.money, the only method whose Service name differs from its own.
     */
    @JvmStatic
    fun queryMoney(params: Map<String, String>): Flowable<Result<Balance>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .money(params),
            "compose(...)"
        )

    /**
     * The query methods that follow all return Result<Any>, so callers must read the payload
     * without a typed bean.
     */
    @JvmStatic
    fun queryRecharge(params: Map<String, String>): Flowable<Result<Any>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .queryRecharge(params),
            "compose(...)"
        )

    @JvmStatic
    fun queryRed(params: Map<String, String>): Flowable<Result<Any>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .queryRed(params),
            "compose(...)"
        )

    @JvmStatic
    fun queryTransfer(params: Map<String, String>): Flowable<Result<Any>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .queryTransfer(params),
            "compose(...)"
        )

    @JvmStatic
    fun queryWithdraw(params: Map<String, String>): Flowable<Result<Any>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .queryWithdraw(params),
            "compose(...)"
        )

    /**
     * Returns a YeepayOrder, the same type as withdraw.
     */
    @JvmStatic
    fun recharge(params: Map<String, String>): Flowable<Result<YeepayOrder>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .recharge(params),
            "compose(...)"
        )

    /**
     * Despite its name, this reads the wallet bill endpoint and yields one ConsumeRecordItem per
     * result.
     */
    @JvmStatic
    fun recordRed(params: Map<String, String>): Flowable<Result<ConsumeRecordItem>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .recordRed(params),
            "compose(...)"
        )

    @JvmStatic
    fun secure(params: Map<String, String>): Flowable<Result<YeepayUrl>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .secure(params),
            "compose(...)"
        )

    /**
     * Returns a YeepayId, as transfer does.
     */
    @JvmStatic
    fun sendRed(params: Map<String, String>): Flowable<Result<YeepayId>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .sendRed(params),
            "compose(...)"
        )

    @JvmStatic
    fun transfer(params: Map<String, String>): Flowable<Result<YeepayId>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .transfer(params),
            "compose(...)"
        )

    /**
     * Hits the SMS send path rather than a verification path, and its payload is Any.
     */
    @JvmStatic
    fun verifyTelephone(params: Map<String, String>): Flowable<Result<Any>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .verifyTelephone(params),
            "compose(...)"
        )

    /**
     * Same request shape as recharge: parameters go in the query string and the payload is a
     * YeepayOrder.
     */
    @JvmStatic
    fun withdraw(params: Map<String, String>): Flowable<Result<YeepayOrder>> =
        ResponseComposer.compose(
            RetrofitManager.obtainService(Service::class.java)
                .withdraw(params),
            "compose(...)"
        )

    interface Service {
        @GET(YOP_BIND)
        fun bind(@QueryMap params: Map<String, String>): Flowable<BaseResult<YeepayUrl>>

        @GET(YOP_OPEN_ACCOUNT)
        fun openAccount(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(YOP_MONEY)
        fun money(@QueryMap params: Map<String, String>): Flowable<BaseResult<Balance>>

        @GET(YOP_QUERY_RECHARGE)
        fun queryRecharge(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(YOP_QUERY_RED)
        fun queryRed(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(YOP_QUERY_TRANSFER)
        fun queryTransfer(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(YOP_QUERY_WITHDRAW)
        fun queryWithdraw(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(YOP_RECHARGE)
        fun recharge(@QueryMap params: Map<String, String>): Flowable<BaseResult<YeepayOrder>>

        @GET(YOP_RECORD_RED)
        fun recordRed(@QueryMap params: Map<String, String>): Flowable<BaseResult<ConsumeRecordItem>>

        @GET(YOP_SECURE)
        fun secure(@QueryMap params: Map<String, String>): Flowable<BaseResult<YeepayUrl>>

        @GET(YOP_SEND_RED)
        fun sendRed(@QueryMap params: Map<String, String>): Flowable<BaseResult<YeepayId>>

        @GET(YOP_TRANSFER)
        fun transfer(@QueryMap params: Map<String, String>): Flowable<BaseResult<YeepayId>>

        @GET(YOP_OPEN_SEND_AUTH_CODE)
        fun verifyTelephone(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(YOP_WITHDRAW)
        fun withdraw(@QueryMap params: Map<String, String>): Flowable<BaseResult<YeepayOrder>>
    }
}
