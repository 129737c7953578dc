package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact

/**
 * 申诉人工客服
 * 副作用
 */
sealed class AppealContactEffect {
    /**
     * 申诉单提交成功
     */
    data class AppealSubmitSuccess(val id: String) : AppealContactEffect()
}
