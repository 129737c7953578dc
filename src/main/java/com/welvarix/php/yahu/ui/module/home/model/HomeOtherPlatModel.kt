package com.welvarix.php.yahu.ui.module.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class HomeOtherPlatModel(
    var icon: String?= null,
    var gameCode:String? = null,
    var score:String? = null,
    var grade:String? = null,//强制等级
    var gameName: String? =null,
    var type: Int = 0,
    var slotJackPot: String? = null
) : MultiItemEntity,
    BaseProguard {
    /**
     * Category codes; the stored strings differ from the constant names (CHESS is "AS", SLOT is
     * "PTN"), so compare against the value.
     */
    companion object {
        const val LOTTER = "LOTTER" // 彩票
        const val CHESS = "AS" // 棋牌
        const val FISH = "FISHGAME" // 捕鱼
        const val SLOT = "PTN" // 电子
    }

    // Fixed to the type given at construction; later changes to type do not affect it
    override val itemType: Int = type
}
