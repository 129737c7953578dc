/*
 * Builds a deposit order request through one of three constructors, and any field the chosen
 * constructor does not set keeps its default.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

class CreateDepositOrderRequest {
    /**
     * Stays 5 unless the six-argument constructor sets it.
     */
    private var useType: Int = 5
    private var payWay: String
    private var amount: String
    /**
     * Stays 0 unless the six-argument constructor sets it.
     */
    private var topushFlag: Int = 0
    private var realname: String?=null
    private var bankCode: String?=null

    //加密货币
    private var currencyType:String? = null
    private var protocol:String? = null

    constructor(payWay: String, amount: String) {
        this.payWay = payWay
        this.amount = amount
    }

    constructor(payWay: String, amount: String,useType: Int,topushFlag: Int,realname: String,bankCode: String) {
        this.payWay = payWay
        this.amount = amount
        this.useType = useType
        this.topushFlag = topushFlag
        this.realname = realname
        this.bankCode = bankCode
    }

    /**
     * Leaves useType at 5, topushFlag at 0, and realname and bankCode null.
     */
    constructor(payWay: String, amount: String,currencyType:String,protocol:String) {
        this.payWay = payWay
        this.amount = amount
        this.currencyType =currencyType
        this.protocol = protocol
    }

}
