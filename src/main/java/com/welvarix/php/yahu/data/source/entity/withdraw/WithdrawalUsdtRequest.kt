/*
 * Holds the mutable fields of a USDT withdrawal submission. Every field defaults to null and can
 * be set after construction.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class WithdrawalUsdtRequest @JvmOverloads constructor(
    var currencyName: String? = null,
    var currencyType: String? = null,
    var rateType: String? = null,
    var protocol: String? = null,
    var currencyAddress: String? = null,
    var orderAmount: String? = null,
    var questionId: String? = null,
    var answer: String? = null,
    var tkType: String? = null,
    var smsCode: String? = null,
    var type: String? = null
    ) : BaseProguard
