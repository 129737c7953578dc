/*
 * Sends the user-center bank card, Alipay and USDT wallet requests to the server through one
 * lazily created instance. Each method builds a request object from its arguments and gets a
 * BankCardService from BaseRepository's getApiService. It calls one endpoint and composes
 * CommonResponseTransformer, which turns a Flowable of ResponseInfo<T> into a Flowable of T. The
 * bind paths share BindBankCardRequestNew. The unbind and older bind paths derive a numeric type
 * from the account's exact display name.
 */
package com.welvarix.php.yahu.data.source.repository.user.bankcard

import android.text.TextUtils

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
import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer

import io.reactivex.Flowable

/**
 * The private constructor leaves getInstance as the only way to get an instance, so every caller
 * shares one repository.
 */
class BankCardRepository private constructor() : BaseRepository(), BankCardDataSource {

    companion object {
        /**
         * SYNCHRONIZED builds the instance under a lock on the first getInstance call, so
         * concurrent first calls still yield a single object.
         */
        private val instanceLazy: Lazy<BankCardRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }
        private fun createInstance(): BankCardRepository = BankCardRepository()
        @JvmStatic
        fun getInstance() = instanceLazy.value
    }

    /**
     * Maps bankname to a type code by exact string match. "支付宝" gives 2, "USDT钱包" gives 3, and any
     * other name gives 1, including "支付宝" with a trailing space. bindBankCard repeats this
     * mapping, so both must change together.
     */
    override fun unbindBankCard(bankname: String, password: String): Flowable<NullData> {
        // 2: 支付宝, 3: USDT钱包, 1: 银行卡
        val bankType: Int
        if (TextUtils.equals("支付宝", bankname)) {
            bankType = 2
        }else if("USDT钱包" == bankname){
            bankType = 3;
        } else {
            bankType = 1
        }
        val request = UnBindBankCardRequest(bankname, password, bankType)
        return getApiService(BankCardService::class.java).unbind(request).compose(CommonResponseTransformer())
    }

    override fun queryBankList(): Flowable<BankListResponse> {
        // A fresh NullData fills the single requestData field the endpoint expects, even though
        // there is nothing to send.
        return getApiService(BankCardService::class.java).queryUserBankInfo(NullData()).compose(CommonResponseTransformer())
    }

    override fun querySupportedBanks(): Flowable<BankSupportListResponse> {
        return getApiService(BankCardService::class.java).querySupportedBankName(NullData()).compose(CommonResponseTransformer())
    }

    /**
     * withdrawType is passed through unchanged, unlike bindBankCard, which derives its type from
     * the name.
     */
    override fun bindWithdrawCard(relName: String, withdrawType: Int, withdrawProtocol: String, bankNo: String, bankName: String,idNum: String, smsCode: String): Flowable<Any> {
        val bbcrn: BindBankCardRequestNew = BindBankCardRequestNew();
        // An empty realName or idNum is not written, so that field keeps whatever
        // BindBankCardRequestNew starts with rather than becoming an empty string.
        if(relName.length>0){
            bbcrn.realName = relName
        }
        if(idNum.length>0){
            bbcrn.idNum = idNum
        }
        bbcrn.withdrawType = withdrawType
        bbcrn.bankno = bankNo
        bbcrn.bankname = bankName
        bbcrn.withdrawProtocol = withdrawProtocol
        bbcrn.smsCode = smsCode
        // The login name is read from AccountRepository each time this runs, so it reflects what
        // that repository holds at the moment of the call.
        bbcrn.loginname = AccountRepository.obtain().getLoginName()
        return getApiService(BankCardService::class.java).bindUserBankOneNew(bbcrn).compose(CommonResponseTransformer())
    }

    /**
     * Sends a BindBankCardRequest with the type code derived from bankname (for example, "USDT钱包"
     * becomes 3). It posts to the same at/v1/bindUserBankOne path as bindWithdrawCard.
     */
    fun bindBankCard(bankno: String, bankname: String, bankOwner: String, smsCode: String?): Flowable<Any> {
        // 2: 支付宝, 3: USDT钱包, 1: 银行卡
        val bankType: Int
        if (TextUtils.equals("支付宝", bankname)) {
            bankType = 2
        }else if("USDT钱包" == bankname){
            bankType = 3;
        } else {
            bankType = 1
        }
        val request = BindBankCardRequest(bankno, bankname, bankOwner, bankType)
        // A null or empty smsCode is skipped, so the request carries a code only when one was
        // supplied.
        if (!smsCode.isNullOrEmpty()) {
            request.setSmsCode(smsCode)
        }
        return getApiService(BankCardService::class.java).bindUserBankOne(request).compose(CommonResponseTransformer())
    }


    /**
     * 绑定支付宝
     */
    fun bindAlipayAccount(realName: String, alipayNo: String, alipayName: String, imageFile: String): Flowable<Any> {
        // Reuses the at/v1/bindUserBankOne endpoint and adds the image file, but sets no SMS code
        // or login name.
        val bbcrn: BindBankCardRequestNew = BindBankCardRequestNew();
        if(realName.length>0){
            bbcrn.realName = realName
        }
        bbcrn.bankno = alipayNo
        bbcrn.bankname = alipayName
        bbcrn.files = imageFile
        // Fixed at 2, the same code the name mapping gives "支付宝".
        bbcrn.withdrawType = 2
        return getApiService(BankCardService::class.java).bindUserBankOneNew(bbcrn).compose(CommonResponseTransformer())
    }

    /**
     * 绑定银行卡
     */
    fun bindBankCardSimple(relName: String, withdrawType: Int,bankNo: String, bankName: String): Flowable<Any> {
        val bbcrn: BindBankCardRequestNew = BindBankCardRequestNew();
        if(relName.length>0){
            bbcrn.realName = relName
        }
        bbcrn.withdrawType = withdrawType
        bbcrn.bankno = bankNo
        bbcrn.bankname = bankName
        // Posts to at/v1/bindUserBank, a different path from the other two BindBankCardRequestNew
        // binds, and sends no SMS code or login name.
        return getApiService(BankCardService::class.java).bindUserBank(bbcrn).compose(CommonResponseTransformer())
    }

    /**
     * 获取银行卡信息
     */
    fun queryBankInfo(bankCardNumber: String, withdrawType: Int): Flowable<BankInfoResponse> {
        // Uses the same at/v1/getBankInfo path as queryBankCardType, but adds the withdraw type
        // and expects a BankInfoResponse.
        return getApiService(BankCardService::class.java).getBankInfo(BankInfoRequest(bankCardNumber, withdrawType))
                .compose(CommonResponseTransformer())
    }

    /**
     * 上传二维码图片
     */
    fun uploadAlipayQrcode(request: UploadZfbQrcodeRequest): Flowable<NullData> {
        return getApiService(BankCardService::class.java).uploadAlipayQrCode(request).compose(CommonResponseTransformer())
    }

    override fun unbindWallet(bankId: String, loginName: String, smsCode: String): Flowable<NullData> {
        // The arguments go into UnbindWalletRequest in order. Here the caller supplies the login
        // name, rather than it being read from AccountRepository.
        return getApiService(BankCardService::class.java).unbindOne(UnbindWalletRequest(bankId, loginName, smsCode)).compose(CommonResponseTransformer())
    }

    override fun verifyBankBindStatus(): Flowable<VerifyBankBindStatusResponse> {
        return getApiService(BankCardService::class.java).verifyBankCardBinding(NullData.getInstance()).compose(CommonResponseTransformer())
    }

    /**
     * 查询银行卡卡bin
     */
    override fun queryBankCardType(bankCardNumber: String): Flowable<BankCardTypeResponse> {
        return getApiService(BankCardService::class.java).getBankCardType(BankCardTypeRequest(bankCardNumber))
                .compose(CommonResponseTransformer())
    }
}
