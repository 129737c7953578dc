package com.welvarix.php.yahu.data.source.entity.deposit

/**
 * description：上传银行凭证
 */
class VoucherDepositPicRequest(val merchantOrderId:String,val file1:String,val file2:String)
