package com.welvarix.php.yahu.data.source.repository.game.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 奖品列表
 */
data class SlotPrizeListResponse(
    val list: List<SlotPrizeBean>//奖品列表
):BaseProguard
