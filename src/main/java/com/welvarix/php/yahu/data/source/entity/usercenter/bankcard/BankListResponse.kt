package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 银行卡列表
 */
data class BankListResponse(
    val bankList: List<Bank>, //银行卡
    val cgpayList: List<Bank>, //CG钱包
    val usdtList: List<Bank>, //USDT
    val zfbList: List<Bank>, //支付宝
    val upayList: List<Bank>, //U钱包
    val ebpayList: List<Bank>?,//EB钱包
    val kdpayList: List<Bank>?,//KD钱包
    val topayList: List<Bank>?,//TO钱包
    val ubitList: List<Bank>?, //Ubit钱包
    val okpayList: List<Bank>?, //Okpay钱包
    val ezpayList: List<Bank>? = null, //EZ钱包
    val szrmbList: List<Bank>? = null
) : BaseProguard
