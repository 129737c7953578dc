/*
 * Wraps the payment server's HTTP endpoints as static calls that return RxJava Flowable streams
 * for red packets, transfers, payment passwords and keys, payment codes, top-ups, withdrawals and
 * the WeChat, Alipay, U-pay and YeePay bindings. The nested Retrofit interface Service declares
 * one annotated method per endpoint. Each path comes from a private constant at the top of the
 * object. Every public wrapper asks RetrofitManager for a Service, calls the matching method with
 * the caller's parameter map, and composes CommonResponseTransformer. That turns the raw Flowable
 * of BaseResult into a Flowable of Result with the same payload type. Only openRedPacket and
 * receiveTransfer make a choice, picking the YeePay endpoint or the default one from a boolean
 * flag.
 */
package com.sk.weichat.net.repository

import com.sk.weichat.bean.AuthInfoResult
import com.sk.weichat.bean.OrderInfo
import com.sk.weichat.bean.PayCode
import com.sk.weichat.bean.PayPrivateKey
import com.sk.weichat.bean.QrKey
import com.sk.weichat.bean.Transfer
import com.sk.weichat.bean.TransferReceive
import com.sk.weichat.bean.WXUploadResult
import com.sk.weichat.bean.redpacket.Balance
import com.sk.weichat.bean.redpacket.OpenRedpacket
import com.sk.weichat.bean.redpacket.RedListItemSend
import com.sk.weichat.bean.redpacket.RedListReceivedItem
import com.sk.weichat.bean.redpacket.RedPacket
import com.sk.weichat.bean.redpacket.ScanRecharge
import com.sk.weichat.bean.redpacket.ScanWithDrawSelectType
import com.sk.weichat.net.CommonResponseTransformer
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Holds no mutable state and no cached service, so its members can be called from any thread in
 * any order. Each call builds its request from nothing but its arguments.
 */
object PaymentRepository {

    /**
     * Every path must be a const val because Retrofit annotation arguments have to be compile-time
     * constants. The paths have no leading slash, so Retrofit resolves them against the configured
     * base URL. Adding an endpoint takes three edits: a constant here, an annotated method in
     * Service, and a wrapper in this object.
     */
    private const val UPDATE_PAY_PASSWORD = "user/update/payPassword"
    private const val RECEIVED_TRANSFER = "skTransfer/receiveTransfer"
    private const val REPLY_RED_PACKET = "redPacket/reply"
    private const val SEND_TRANSFER = "skTransfer/sendTransfer/v1"
    /**
     * Sent by sendRedPacket. The response is parsed into a RedPacket.
     */
    private const val SEND_RED_PACKET = "redPacket/sendRedPacket/v3"
    private const val GET_RED_PACKET_DETAIL = "redPacket/getRedPacket"
    private const val OPEN_RED_PACKET = "redPacket/openRedPacket"
    private const val GET_TRANSFER_INFO = "skTransfer/getTransferInfo"
    private const val GET_RECEIVED_RED_LIST = "redPacket/getRedReceiveList"
    private const val GET_SEND_RED_LIST = "redPacket/getSendRedPacketList"
    private const val CHECK_PAY_PASSWORD = "user/checkPayPassword"


    // 和第三方支付到微信接口
    private const val VX_GET_OPEN_ID = "user/getWxOpenId"
    /**
     * Used by vxTransferPay. Like the other WeChat and Alipay calls, the result is parsed into
     * WXUploadResult.
     */
    private const val VX_TRANSFER_PAY = "transfer/wx/pay/v1"
    private const val VX_UPLOAD_CODE = "user/bind/wxcode/v1"

    // 和第三方支付到支付宝
    private const val ALIPAY_AUTH = "user/bind/getAliPayAuthInfo"
    private const val ALIPAY_BIND = "user/bind/aliPayUserId/v1"
    /**
     * Used by alipayTransfer. The result shares the WXUploadResult type with the WeChat calls, so
     * both flows read the same result fields.
     */
    private const val ALIPAY_TRANSFER = "alipay/transfer/v1"

    // 和第三方支付到U付
    private const val UPAY_PROTOCOL_LIST = "upay/getProtocolList"
    /**
     * Reached only through upayWithdrawal, which calls Service.upaySend. The names differ, so
     * search by constant when tracing this call.
     */
    private const val UPAY_SEND = "upay/send"

    // 三方充值
    private const val THIRD_PARTY_RECHARGE = "user/recharge/getSign"

    // 线下充值
    private const val MANUAL_PAY_RECHARGE = "manual/pay/recharge"

    // 线下提现
    private const val MANUAL_PAY_WITHDRAW = "manual/pay/withdraw"
    // 获取线下收款账号
    private const val MANUAL_PAY_GET_RECEIVER_ACCOUNT = "manual/pay/getReceiveAccount"

    /**
     * This constant and the next three cover the withdrawal-account list, add, delete and update
     * calls. The add and update calls parse their result into ScanRecharge, and the list call
     * parses into ScanWithDrawSelectType items.
     */
    private const val MANUAL_PAY_GET_WITHDRAW_ACCOUNT_LIST = "manual/pay/getWithdrawAccountList"

    private const val MANUAL_PAY_ADD_WITHDRAW_ACCOUNT = "manual/pay/addWithdrawAccount"
    private const val MANUAL_PAY_DELETE_WITHDRAW_ACCOUNT = "manual/pay/deleteWithdrawAccount"
    private const val MANUAL_PAY_UPDATE_WITHDRAW_ACCOUNT = "manual/pay/updateWithdrawAccount"


    /**
     * 以下是 支付 相关功能
     */
    private const val PAY_SECURE_GET_QR_KEY = "pay/getQrKey"
    /**
     * This path, the upload-key path and the transaction-code path are the only three declared as
     * form POST requests in Service. Their parameters go in the request body instead of the query
     * string.
     */
    private const val PAY_SECURE_GET_PRIVATE_KEY = "authkeys/getPayPrivateKey"
    private const val PAY_SECURE_RESET_PASSWORD = "authkeys/resetPayPassword"
    private const val PAY_SECURE_UPLOAD_KEY = "authkeys/uploadPayKey"
    private const val PAY_SECURE_GET_CODE = "transaction/getCode"
    private const val PAY_SECURE_VERIFY_QR_KEY = "pay/verifyQrKey"
    /**
     * Used by payPasswordPayment, the one endpoint whose payload is parsed as a plain String.
     */
    private const val PAY_PASSWORD_PAYMENT = "pay/passwordPayment/v1"
    /**
     * The code-payment and code-receipt paths are called by payToWhoShowPaymentCode and
     * receiveFromWhoShowPaymentCode. Both results are typed Any.
     */
    private const val PAY_CODE_PAYMENT = "pay/codePayment/v1"
    private const val PAY_CODE_RECEIPT = "pay/codeReceipt/v1"
    private const val PAY_GET_ORDER_INFO = "pay/getOrderInfo"
    /**
     * The two yopPay paths are used only when openRedPacket or receiveTransfer is called with
     * isYeePay set to true.
     */
    private const val YOP_ACCEPT_RED_PACKET = "yopPay/openRedPacket"
    private const val YOP_RECEIVED_TRANSFER = "yopPay/receiveTransfer"


    @JvmStatic
    fun alipayAuth(params: Map<String,String>): Flowable<Result<AuthInfoResult>> {
        // The service is fetched on every call, not stored in a field. Whatever
        // RetrofitManager.obtainService returns at call time is the instance that gets used.
        val service = RetrofitManager.obtainService(Service::class.java)
        // compose applies CommonResponseTransformer, which maps Flowable of BaseResult of T to
        // Flowable of Result of T and keeps the payload type unchanged. The caller receives the
        // transformed stream and must subscribe to it to consume the response.
        return service.alipayAuth(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun alipayBind(params: Map<String,String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.alipayBind(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun alipayTransfer(params: Map<String,String>): Flowable<Result<WXUploadResult>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.alipayTransfer(params).compose(CommonResponseTransformer())
    }

    /**
     * Forwards to Service.checkPayPassword. The password check travels as query parameters, like
     * every other GET call here.
     */
    @JvmStatic
    fun checkPaymentPwd(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.checkPayPassword(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getManualPayReceiverAccount(params: Map<String, String>): Flowable<Result<ScanRecharge>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.getManualPayReceiverAccount(params).compose(CommonResponseTransformer())
    }

    /**
     * Calls the form-POST transaction code endpoint, so the map entries are encoded into the body,
     * for example key a with value 1 is sent as a=1.
     */
    @JvmStatic
    fun getPayCode(params: Map<String, String>): Flowable<Result<PayCode>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.getPayCode(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getPayOrderInfo(params: Map<String, String>): Flowable<Result<OrderInfo>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.getPayOrderInfo(params).compose(CommonResponseTransformer())
    }

    /**
     * Calls the form-POST private-key endpoint. The map is sent as body fields, not in the URL.
     */
    @JvmStatic
    fun getPayPrivateKey(params: Map<String, String>): Flowable<Result<PayPrivateKey>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.getPayPrivateKey(params).compose(CommonResponseTransformer())
    }

    /**
     * The public name getPaymentQRKey differs from the service method getQrKey. Pair it with
     * verifyPaymentQRKey, which calls the verifyQrKey endpoint.
     */
    @JvmStatic
    fun getPaymentQRKey(params: Map<String, String>): Flowable<Result<QrKey>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.getQrKey(params).compose(CommonResponseTransformer())
    }

    /**
     * The payload is a list. Result wraps the whole List of RedListReceivedItem, not each item.
     */
    @JvmStatic
    fun getReceivedRedList(params: Map<String, String>): Flowable<Result<List<RedListReceivedItem>>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.getReceivedRedList(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getRedPacketDetail(params: Map<String, String>): Flowable<Result<OpenRedpacket>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.getRedPacketDetail(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getSendRedList(params: Map<String, String>): Flowable<Result<List<RedListItemSend>>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.getSendRedList(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getTransferInfo(params: Map<String, String>): Flowable<Result<Transfer>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.getTransferInfo(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun manualPayAddWithdrawAccount(params: Map<String, String>): Flowable<Result<ScanRecharge>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.manualPayAddWithdrawAccount(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun manualPayDeleteWithdrawAccount(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.manualPayDeleteWithdrawAccount(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun manualPayGetWithdrawAccountList(params: Map<String, String>): Flowable<Result<List<ScanWithDrawSelectType>>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.manualPayGetWithdrawAccountList(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun manualPayRecharge(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.manualPayRecharge(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun manualPayUpdateWithdrawAccount(params: Map<String, String>): Flowable<Result<ScanRecharge>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.manualPayUpdateWithdrawAccount(params).compose(CommonResponseTransformer())
    }

    /**
     * Forwards to Service.manualPayWithdraw. The repository name ends in Withdrawal while the
     * service name does not.
     */
    @JvmStatic
    fun manualPayWithdrawal(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.manualPayWithdraw(params).compose(CommonResponseTransformer())
    }

    /**
     * Two endpoints can serve this call, and both parse into OpenRedpacket, so callers handle
     * either reply the same way. The params map is passed unchanged to whichever endpoint is
     * chosen.
     */
    @JvmStatic
    fun openRedPacket(
        isYeePay: Boolean,
        params: Map<String, String>,
    ): Flowable<Result<OpenRedpacket>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        // The flag alone picks the path. For example, isYeePay true sends a GET to
        // yopPay/openRedPacket, while false sends a GET to redPacket/openRedPacket with the same
        // query parameters.
        if (isYeePay) {
            return service.openRedPacketYeePay(params).compose(CommonResponseTransformer())
        } else {
            return service.openRedPacket(params).compose(CommonResponseTransformer())
        }

    }

    /**
     * The only wrapper whose Result carries a String payload, matching the Service declaration.
     */
    @JvmStatic
    fun payPasswordPayment(params: Map<String, String>): Flowable<Result<String>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.payPasswordPayment(params).compose(CommonResponseTransformer())
    }

    /**
     * Forwards to Service.payToWhoShowPaymentCode on the pay/codePayment path. The payload is
     * untyped Any.
     */
    @JvmStatic
    fun payToWhoShowPaymentCode(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.payToWhoShowPaymentCode(params).compose(CommonResponseTransformer())
    }

    /**
     * Mirror of payToWhoShowPaymentCode for the receiving side, sent to the pay/codeReceipt path.
     */
    @JvmStatic
    fun receiveFromWhoShowPaymentCode(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.receiveFromWhoShowPaymentCode(params).compose(CommonResponseTransformer())
    }

    /**
     * Like openRedPacket, this picks its endpoint from isYeePay. Both branches parse into
     * TransferReceive and send the same map.
     */
    @JvmStatic
    fun receiveTransfer(
        isYeePay: Boolean,
        params: Map<String, String>,
    ): Flowable<Result<TransferReceive>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        // For example, true calls receiveTransferYeePay on yopPay/receiveTransfer, and false calls
        // receiveTransfer on skTransfer/receiveTransfer.
        if (isYeePay) {
            // 易宝
            return service.receiveTransferYeePay(params).compose(CommonResponseTransformer())
        } else {
            return service.receiveTransfer(params).compose(CommonResponseTransformer())
        }

    }

    @JvmStatic
    fun replyRedPacket(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.replyRedPacket(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun resetPayPwd(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.resetPayPassword(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun sendRedPacket(params: Map<String, String>): Flowable<Result<RedPacket>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.sendRedPacket(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun sendTransfer(params: Map<String, String>): Flowable<Result<Transfer>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.sendTransfer(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun thirdPartyRecharge(params: Map<String, String>): Flowable<Result<Balance>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.thirdPartyRecharge(params).compose(CommonResponseTransformer())
    }

    /**
     * Public name upayWithdrawal maps to Service.upaySend on the upay/send path.
     */
    @JvmStatic
    fun upayWithdrawal(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.upaySend(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun updatePaymentPwd(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.updatePayPassword(params).compose(CommonResponseTransformer())
    }

    /**
     * Calls the form-POST upload-key endpoint, so the parameters are written to the body.
     */
    @JvmStatic
    fun uploadPayKey(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.uploadPayKey(params).compose(CommonResponseTransformer())
    }

    /**
     * Forwards to Service.verifyQrKey. It is the counterpart of getPaymentQRKey.
     */
    @JvmStatic
    fun verifyPaymentQRKey(params: Map<String, String>): Flowable<Result<Any>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.verifyQrKey(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun vxGetOpenId(params: Map<String, String>): Flowable<Result<WXUploadResult>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.vxGetOpenId(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun vxTransferPay(params: Map<String, String>): Flowable<Result<WXUploadResult>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.vxTransferPay(params).compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun vxUploadCode(params: Map<String, String>): Flowable<Result<WXUploadResult>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.vxUploadCode(params).compose(CommonResponseTransformer())
    }

    /**
     * The only wrapper that takes no parameters. The request carries no query string, and the
     * payload is a list of strings.
     */
    @JvmStatic
    fun walletProtocolList(): Flowable<Result<List<String>>> {
        val service = RetrofitManager.obtainService(Service::class.java)
        return service.upayProtocolList().compose(CommonResponseTransformer())
    }

    interface Service {
        
        /*** 更改支付密码 */
        @GET(UPDATE_PAY_PASSWORD)
        fun updatePayPassword(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>
        
        /*** 获取转账流程信息 */
        @GET(GET_TRANSFER_INFO)
        fun getTransferInfo(@QueryMap params: Map<String, String>): Flowable<BaseResult<Transfer>>

        /*** 接受转账 */
        @GET(RECEIVED_TRANSFER)
        fun receiveTransfer(@QueryMap params: Map<String, String>): Flowable<BaseResult<TransferReceive>>

        /*** 回应红包对话 */
        @GET(REPLY_RED_PACKET)
        fun replyRedPacket(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /*** 拆红包 */
        @GET(OPEN_RED_PACKET)
        fun openRedPacket(@QueryMap params: Map<String, String>): Flowable<BaseResult<OpenRedpacket>>

        /*** 发红包 */
        @GET(SEND_RED_PACKET)
        fun sendRedPacket(@QueryMap params: Map<String, String>): Flowable<BaseResult<RedPacket>>

        /*** 发转帐 */
        @GET(SEND_TRANSFER)
        fun sendTransfer(@QueryMap params: Map<String, String>): Flowable<BaseResult<Transfer>>

        /*** 获取红包详情 */
        @GET(GET_RED_PACKET_DETAIL)
        fun getRedPacketDetail(@QueryMap params: Map<String, String>): Flowable<BaseResult<OpenRedpacket>>

        /*** 收到的红包 */
        @GET(GET_RECEIVED_RED_LIST)
        fun getReceivedRedList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<RedListReceivedItem>>>

        /*** 发出的红包 */
        @GET(GET_SEND_RED_LIST)
        fun getSendRedList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<RedListItemSend>>>

        /*** 校验支付密码 */
        @GET(CHECK_PAY_PASSWORD)
        fun checkPayPassword(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>


        /**************** V X *********************/
        @GET(VX_GET_OPEN_ID)
        fun vxGetOpenId(@QueryMap params: Map<String, String>): Flowable<BaseResult<WXUploadResult>>

        /**
         * Declares the WeChat transfer call, which returns the shared WXUploadResult type.
         */
        @GET(VX_TRANSFER_PAY)
        fun vxTransferPay(@QueryMap params: Map<String, String>): Flowable<BaseResult<WXUploadResult>>

        @GET(VX_UPLOAD_CODE)
        fun vxUploadCode(@QueryMap params: Map<String, String>): Flowable<BaseResult<WXUploadResult>>


        /**************** Alipay *********************/
        @GET(ALIPAY_AUTH)
        fun alipayAuth(@QueryMap params: Map<String, String>): Flowable<BaseResult<AuthInfoResult>>

        /**
         * Declares the Alipay bind call, whose payload is typed Any.
         */
        @GET(ALIPAY_BIND)
        fun alipayBind(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ALIPAY_TRANSFER)
        fun alipayTransfer(@QueryMap params: Map<String, String>): Flowable<BaseResult<WXUploadResult>>


        /**************** U PAY *********************/
        @GET(UPAY_PROTOCOL_LIST)
        fun upayProtocolList(): Flowable<BaseResult<List<String>>>

        /**
         * Declares the U-pay send call. Parameters are sent as query pairs.
         */
        @GET(UPAY_SEND)
        fun upaySend(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**************** 充值 *********************/

        @GET(THIRD_PARTY_RECHARGE)
        fun thirdPartyRecharge(@QueryMap params: Map<String, String>): Flowable<BaseResult<Balance>>

        /**
         * Declares the offline top-up call, whose payload is typed Any.
         */
        @GET(MANUAL_PAY_RECHARGE)
        fun manualPayRecharge(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>


        /****************  提现 *********************/

        @GET(MANUAL_PAY_WITHDRAW)
        fun manualPayWithdraw(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * Returns ScanRecharge, the same type the add and update withdrawal-account calls use.
         */
        @GET(MANUAL_PAY_GET_RECEIVER_ACCOUNT)
        fun getManualPayReceiverAccount(@QueryMap params: Map<String, String>): Flowable<BaseResult<ScanRecharge>>


        @GET(MANUAL_PAY_GET_WITHDRAW_ACCOUNT_LIST)
        fun manualPayGetWithdrawAccountList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<ScanWithDrawSelectType>>>

        @GET(MANUAL_PAY_ADD_WITHDRAW_ACCOUNT)
        fun manualPayAddWithdrawAccount(@QueryMap params: Map<String, String>): Flowable<BaseResult<ScanRecharge>>

        @GET(MANUAL_PAY_DELETE_WITHDRAW_ACCOUNT)
        fun manualPayDeleteWithdrawAccount(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(MANUAL_PAY_UPDATE_WITHDRAW_ACCOUNT)
        fun manualPayUpdateWithdrawAccount(@QueryMap params: Map<String, String>): Flowable<BaseResult<ScanRecharge>>

        /****************  支付 *********************/
        @GET(PAY_SECURE_GET_QR_KEY)
        fun getQrKey(@QueryMap params: Map<String, String>): Flowable<BaseResult<QrKey>>

        @FormUrlEncoded
        @POST(PAY_SECURE_GET_PRIVATE_KEY)
        fun getPayPrivateKey(@FieldMap params: Map<String, String>): Flowable<BaseResult<PayPrivateKey>>

        @GET(PAY_SECURE_RESET_PASSWORD)
        fun resetPayPassword(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * Same form-POST shape as getPayPrivateKey. The map entries become body fields.
         */
        @FormUrlEncoded
        @POST(PAY_SECURE_UPLOAD_KEY)
        fun uploadPayKey(@FieldMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * Third and last form-POST method. The payload is parsed into PayCode.
         */
        @FormUrlEncoded
        @POST(PAY_SECURE_GET_CODE)
        fun getPayCode(@FieldMap params: Map<String, String>): Flowable<BaseResult<PayCode>>

        @GET(PAY_SECURE_VERIFY_QR_KEY)
        fun verifyQrKey(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * Declares the password payment call, whose payload is parsed as a String.
         */
        @GET(PAY_PASSWORD_PAYMENT)
        fun payPasswordPayment(@QueryMap params: Map<String, String>): Flowable<BaseResult<String>>

        @GET(PAY_CODE_PAYMENT)
        fun payToWhoShowPaymentCode(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(PAY_GET_ORDER_INFO)
        fun getPayOrderInfo(@QueryMap params: Map<String, String>): Flowable<BaseResult<OrderInfo>>

        @GET(PAY_CODE_RECEIPT)
        fun receiveFromWhoShowPaymentCode(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /****************  易宝 *********************/
        @GET(YOP_ACCEPT_RED_PACKET)
        fun openRedPacketYeePay(@QueryMap params: Map<String, String>): Flowable<BaseResult<OpenRedpacket>>

        /**
         * Declares the YeePay version of receiveTransfer, which shares the TransferReceive payload
         * so that the wrapper's two branches return the same type.
         */
        @GET(YOP_RECEIVED_TRANSFER)
        fun receiveTransferYeePay(@QueryMap params: Map<String, String>): Flowable<BaseResult<TransferReceive>>
    }
}
