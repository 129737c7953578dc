package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 上传支付宝二维码请求
 */
data class UploadZfbQrcodeRequest(
    val id: String? = null,//银行卡id
    val files: String? = null  //文件
) : BaseProguard
