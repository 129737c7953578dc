/*
 * Declares the single inject call Hilt_VerifyOldLoginPwdFragment uses to fill a
 * VerifyOldLoginPwdFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold;

public interface VerifyOldLoginPwdFragment_GeneratedInjector {
    void inject(VerifyOldLoginPwdFragment fragment);
}
