/*
 * Declares the single inject call that Hilt_UpdatePwdFragment uses to fill an UpdatePwdFragment's
 * fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd;

public interface UpdatePwdFragment_GeneratedInjector {
    void inject(UpdatePwdFragment fragment);
}
