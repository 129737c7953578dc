package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

/**
 * 是否老客
 */
data class LuckyOldUserResponse(
    var isOld: Boolean,
    var message: String
)
