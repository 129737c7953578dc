package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

/**
 * 红包
 */
data class RedBagGetResponse(
    var oldBonusFlag: Boolean
)
