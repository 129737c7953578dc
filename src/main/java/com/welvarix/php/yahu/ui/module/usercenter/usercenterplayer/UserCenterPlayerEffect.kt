/*
 * Defines the closed set of effects for the player user-center screen: render updates for user,
 * message, withdrawal and live-sports data, plus deposit navigation and URL opening. Because the
 * class is sealed, a `when` over these cases can be exhaustive without an else branch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer

import com.welvarix.php.yahu.data.source.entity.homepage.SportLiveResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse

sealed class UserCenterPlayerEffect {

    data class RenderDynamicPortraitImg(
        val imgUrl: String?,
    ) : UserCenterPlayerEffect()

    data class RenderUserInfo(val userInfo: UserInfo) : UserCenterPlayerEffect()

    data class RenderUnreadMessageCount(val count: Int) : UserCenterPlayerEffect()

    data class ShowExperienceImg(val visible: Boolean) : UserCenterPlayerEffect()

    /**
     * The visibility flag travels with a nullable payload, so data may be null whatever visible
     * says.
     */
    data class SetSportsLiveShowOrHide(
        val visible: Boolean,
        val data: SportLiveResponse?,
    ) : UserCenterPlayerEffect()

    data class ShowWithdrawalOrderRedDot(val visible: Boolean) : UserCenterPlayerEffect()

    data class ShowWithdrawalSerialTip(
        val visible: Boolean,
        val response: WithdrawalSerialNumberResponse?,
    ) : UserCenterPlayerEffect()

    data class RefreshMainAccBalance(val balance: String) : UserCenterPlayerEffect()

    /**
     * Carries no payload, so every instance is the same object and compares equal.
     */
    data object NavigateDeposit : UserCenterPlayerEffect()
    data class OpenDepositUrl(
        val openType: String,
        val url: String,
    ) : UserCenterPlayerEffect()

    /**
     * Callers that pass only openType and url get a null title and no WebView toolbar.
     */
    data class OpenBrowserUrl(
        val openType: String,
        val url: String,
        val title: String? = null,
        val useWebViewToolbar: Boolean = false,
    ) : UserCenterPlayerEffect()
}
