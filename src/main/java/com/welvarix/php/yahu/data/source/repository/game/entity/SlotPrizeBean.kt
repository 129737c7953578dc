package com.welvarix.php.yahu.data.source.repository.game.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 奖品列表中的奖品bean
 */
data class SlotPrizeBean(
    val content: String,//内容
    val five: String,
    val four: String,
    val linkUrl: String,//跳转链接
    val one: String,
    val path: String,
    val seven: String,
    val six: String,
    val three: String,
    val two: String
):BaseProguard
