/*
 * Declares the bank card operations the repository layer offers: listing supported and bound
 * cards, binding and unbinding a card or wallet, checking bind status and looking up a card's type
 * by its number. Each call returns a Flowable of the payload type itself, not a response envelope.
 */
package com.welvarix.php.yahu.data.source.repository.user.bankcard

import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankCardTypeResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankSupportListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.VerifyBankBindStatusResponse
import com.welvarix.php.yahu.data.source.remote.entity.NullData

import io.reactivex.Flowable

/**
 * BankCardRepository implements this interface. bindWithdrawCard is the only method typed as
 * Flowable<Any>, so its callers get no typed result.
 */
interface BankCardDataSource {
    /**
     * 查询支持的银行卡列表
     */
    fun querySupportedBanks(): Flowable<BankSupportListResponse>

    /**
     * 绑定银行卡
     */
    fun bindWithdrawCard(relName: String, withdrawType: Int, withdrawProtocol: String, bankNo: String, bankName: String,idNum: String, smsCode: String): Flowable<Any>

    /**
     * 解绑银行卡
     */
    fun unbindBankCard(bankname: String, password: String): Flowable<NullData>

    /**
     * 解绑钱包
     */
    fun unbindWallet(bankId: String, loginName: String, smsCode: String): Flowable<NullData> 

    /**
     * 查询已绑定的银行卡列表
     */
    fun queryBankList(): Flowable<BankListResponse>

    /**
     * 银行卡绑定状态验证
     */
    fun verifyBankBindStatus(): Flowable<VerifyBankBindStatusResponse>

    /**
     * 查询银行卡卡bin
     */
    fun queryBankCardType(bankCardNumber: String): Flowable<BankCardTypeResponse>
}
