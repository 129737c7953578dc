/*
 * Holds one order's details, keyed by merchant order ID. Account, amount and bank or wallet name
 * are non-null strings. Creation and expiry times, payment proofs, type and image URL may be null.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

import java.io.Serializable

/**
 * Implementing Serializable lets an instance be put in an Intent or Bundle as a single extra.
 */
data class WithdrawalEBC2COrderResponse(
    val accountNo                          : String,          // 账户/钱包号码
    val amount                             : String,          // 金额
    val bankName                           : String,          // 银行/钱包名称
    val createTime                         : String?,         // 创建时间
    val flag                               : Int,
    val merchantOrderId                    : String,          // 商家订单ID
    val paymentDetailStatus                : Int,
    val expirationTime                     : String?,         // 过期时间
    val paymentDetail                      : List<String>?,   // 付款凭证
    val type                               : String?,
    val imgUrl                             : String?,
) : BaseProguard , Serializable
