/*
 * Sealed set of effects for the redesigned home sport screen, each subtype carrying just the data
 * its handler needs. Because the class is sealed, a when over it can cover every case without an
 * else branch.
 */
package com.welvarix.php.yahu.ui.module.home.sport.redesign

import com.norvonor.sport.data.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.app.SportMaintainResponse
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

sealed class HomeGameSportRedesignEffect {

    //渲染游戏数据
    data class RenderGameList(val list: List<OtherPlatBean>) : HomeGameSportRedesignEffect()

    /**
     * Being a data object, it is one shared instance with no payload, so handlers learn only that
     * loading failed, not why.
     */
    data object RenderGameListError : HomeGameSportRedesignEffect()

    //渲染结束
    data object FinishGameListRefresh : HomeGameSportRedesignEffect()

    //打开游戏url地址
    data class OpenGameUrl(
        val openType: String?,
        val url: String,
        val gameName: String?,
        val transferCode: String?
    ) : HomeGameSportRedesignEffect()

    //体育维护
    data class SportMaintain(val maintain: SportMaintainResponse) : HomeGameSportRedesignEffect()

    //处理游戏跳转
    data class HandleSkipSportWeb(val plat: PlatformIdentifier) : HomeGameSportRedesignEffect()

    //余额划转成功
    data object SuccessTransferBalance : HomeGameSportRedesignEffect()

}
