package com.welvarix.php.yahu.data.source.entity.transfer

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 检测游戏当前额度
 */
data class GamePlatLimitResponse(
    val balance: String?,
    val msg: String?,
    val status: String
): BaseProguard
