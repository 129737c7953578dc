package com.welvarix.php.yahu.data.source.entity.deposit

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One request shape for the deposit calls (pay URL, third-party pay, exchange rate, limits, pay-way
 * status); each call fills the fields it needs and leaves the others null, which are not sent.
 */
data class DepositCommonRequest(
    var useType: String? = null,
    var payWay: String? = null,
    var loginname: String? = null,
    var uaccountname: String? = null,
    var orderAmount: String? = null,
    var payPlatform: String? = null,
    var platformId: String? = null,
    var payUrl: String? = null,
    var bankCode: String? = null,
    var force: String? = null,
    var type: String? = null,
    var currencyType: String? = null,
    var depositType: String? = null,
    var bankName: String? = null,
    var remark: String? = null,
    var coinType: String? = null,
    var protocol: String? = null,
    var rateType: String? = null,
    var fiatCurrency: String? = null,
    var amount: String? = null,
    var topushFlag: String? = null,
    var realname: String? = null,
    var openId: Int? = null,
) : BaseProguard {
    constructor(payWay: String?) : this(useType = null, payWay = payWay)
}
