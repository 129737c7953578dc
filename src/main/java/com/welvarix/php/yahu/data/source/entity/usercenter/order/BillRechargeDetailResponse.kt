/*
 * Holds one recharge bill's details; data-class equality, hashing and copy cover all fourteen
 * properties.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.order

data class BillRechargeDetailResponse(
    var billId:String,
    var title:String,
    var rechargeAmount:String,
    var fee:String,
    var discountAmount:String,
    var needPayAmount:String,
    var billStatus:Int,
    var billStatusStr:String,
    var billCreateTime:String,
    var rechargeMethod:Int,
    var rechargeMerchantsStr:String,
    var executeTime:String,
    var afterLocalAmount:String,
    var remark:String,
)
