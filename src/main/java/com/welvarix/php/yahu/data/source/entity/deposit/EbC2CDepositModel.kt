/*
 * Holds one deposit order's times, login name, merchant order id, type, whole-number amount and
 * method, each field defaulting to null.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

data class EbC2CDepositModel(
    val createTime: String? = null,
    val expirationTime: String? = null,
    val loginName: String? = null,
    val merchantOrderId: String? = null,
    val orderType: String? = null,
    val payAmount: Int? = null,
    val rechargeMethod: String? = null
)
