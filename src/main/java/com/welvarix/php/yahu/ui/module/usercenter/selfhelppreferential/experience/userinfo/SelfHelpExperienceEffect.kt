/*
 * Sealed set of effects for the self-help experience user-info screen: a completion-tip dialog
 * keyed by an Int type, going straight to the next step, an SMS verification view, a reverse SMS
 * verification view, or showing the user's details.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo

sealed class SelfHelpExperienceEffect{

    /**
     * 弹出完善信息提示Dialog
     */
    data class ShowCompleteInfoTipDialog(val type: Int): SelfHelpExperienceEffect()


    /**
     * 不需要填写的，直接下一步
     */
    data object NoNeedComplete2NextStep: SelfHelpExperienceEffect()


    /**
     * 展示短信验证View
     */
    data object ShowSmsVerificationView: SelfHelpExperienceEffect()

    /**
     * 展示短信反向验证View
     */
    data object ShowSmsReverseVerificationView: SelfHelpExperienceEffect()

    /**
     * Holds seven display strings, all non-null, so every field must be filled before it is
     * created.
     */
    data class ShowUserInfo(
        val realName: String,
        val loginName: String,
        val phone: String,
        val email: String,
        val latestLoginIp: String,
        val registerIp: String,
        val nickname: String,
    ): SelfHelpExperienceEffect()


}
