package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

/**
 * 抽奖词
 */
data class LuckyCiResponse(
    var word: String,
    var sentence: String,
    var image: String
)
