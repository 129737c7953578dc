package com.welvarix.php.yahu.ui.module.home.game.sub

import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean

/**
 * 他方平台游戏子Fragment副作用
 */
sealed class HomeGameOtherSubEffect {
    /**
     * 渲染游戏列表
     */
    data class RenderGameList(val list: List<OtherPlatBean>) : HomeGameOtherSubEffect()
    /**
     * 打开游戏链接
     */
    data class OpenGameUrl(
        val openType: String?,
        val url: String,
        val gameName: String?,
        val transferCode: String?,
    ) : HomeGameOtherSubEffect()

    /**
     * 打开 LZT 视讯
     */
    data class OpenLiveLZT(
        val openType: String?,
        val url: String,
        val gameName: String?,
        val transferCode: String?,
    ) : HomeGameOtherSubEffect()

    /**
     * 刷新指定平台余额
     */
    data class RefreshPlatBalance(val position: Int) : HomeGameOtherSubEffect()

    /**
     * 登录后刷新余额
     */
    data object LoginToRefreshBalance : HomeGameOtherSubEffect()

    /**
     * 设置不是登录状态
     */
    data object RevertToNotLogin : HomeGameOtherSubEffect()


}
