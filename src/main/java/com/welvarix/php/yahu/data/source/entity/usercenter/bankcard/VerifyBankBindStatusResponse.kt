package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 银行卡绑定状态
 */
class VerifyBankBindStatusResponse(val one: String) : BaseProguard
