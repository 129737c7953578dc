package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail

import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean

/**
 * 棋牌游戏详情模块的一次性副作用事件。
 *
 * 由 [ChessDetailViewModel] 发射。
 */
sealed class ChessDetailEffect {

    /** 打开第三方登录后的游戏地址（按 openType 决定打开方式） */
    data class OpenLoginUrl(
        val openType: String?,
        val url: String?,
        val gameName: String?
    ) : ChessDetailEffect()

    /** 直接打开游戏链接 */
    data class OpenWebUrl(
        val browserLoad: Boolean,
        val gameOpenUrl: String,
        val needTransfer: Boolean
    ) : ChessDetailEffect()

    /** 某一第三方平台的查询余额结果 */
    data class PlatBalance(val balance: String, val isErrorMsg: Boolean) : ChessDetailEffect()

    /** 是否展示余额区域（由自动额度转换开关决定） */
    data class ShowBalanceArea(val shown: Boolean) : ChessDetailEffect()

    /** 当前分类下的游戏列表 */
    data class Games(val games: List<OtherPlatBean>) : ChessDetailEffect()
}
