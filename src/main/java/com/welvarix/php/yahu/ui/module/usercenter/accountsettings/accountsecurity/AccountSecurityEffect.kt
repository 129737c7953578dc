/*
 * Lists the one-shot effects the account-security screen can receive. These are rendering user
 * info, a withdrawal-password result, going to Google or failed appeal screens, and refreshing
 * Google status.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse

sealed class AccountSecurityEffect {
    data class RenderSecurityInfo(
        val userInfo: UserInfo
    ) : AccountSecurityEffect()

    data class SetOrResetWithdrawalPwdSuccess(val isSetStatus: Boolean) : AccountSecurityEffect()

    /**
     * 跳转验证谷歌验证码页面
     */
    data object ToAppealGoogle : AccountSecurityEffect()

    data class ToAppealFail(val response: AppealCheckResponse) : AccountSecurityEffect()

    data object  RefreshGoogleStatus: AccountSecurityEffect()


}
