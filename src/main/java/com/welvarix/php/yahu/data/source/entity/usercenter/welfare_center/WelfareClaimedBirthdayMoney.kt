/*
 * Holds one record as immutable values, and the data class derives equality, hashing, copy and
 * toString from all twenty constructor properties.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * Every property is non-null with no default, and amount and the times are strings that callers
 * must parse, while only gifTamount is a Double.
 */
data class WelfareClaimedBirthdayMoney(
    val agent: String,
    val amount: String,
    val betMultiples: String,
    val createTime: String,
    val executeTime: String,
    val flag: Int,
    val gifTamount: Double,
    val loginname: String,
    val msflag: Int,
    val mstype: Int,
    val passflag: Int,
    val pno: String,
    val proposer: String,
    val quickly: Int,
    val remark: String,
    val shippingCode: String,
    val tempCreateTime: String,
    val type: Int,
    val unknowflag: Int,
    val whereisfrom: String
)
