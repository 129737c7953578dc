package com.welvarix.php.yahu.ui.module.moment.model

import java.io.Serializable

/**
 * description: 朋友圈相关计数更新
 */
data class MomentUpdateCountModel @JvmOverloads constructor(
    var comments: Int = 0,
    var praise: Int = 0,
    var mentionMe: Int = 0,
    var count: Int = 0
) : Serializable
