package com.welvarix.php.yahu.data.source.entity.deposit

/**
 * description：上传银行凭证
 */
class UploadEmailVoucherRequest(val merchantOrderId:String,val type:Int)
