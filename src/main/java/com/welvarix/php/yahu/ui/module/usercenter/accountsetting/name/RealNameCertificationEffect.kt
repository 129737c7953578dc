/*
 * Effects sent to the real-name certification screen; the only one defined marks a successful
 * submission.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name

sealed class RealNameCertificationEffect {
    /**
     * 实名认证提交成功
     */
    data object CommitSuccess : RealNameCertificationEffect()
}
