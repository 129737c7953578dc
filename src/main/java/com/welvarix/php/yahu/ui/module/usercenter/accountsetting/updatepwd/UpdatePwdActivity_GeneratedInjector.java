/*
 * Declares the single inject call that Hilt_UpdatePwdActivity uses to fill an UpdatePwdActivity's
 * fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd;

public interface UpdatePwdActivity_GeneratedInjector {
    void inject(UpdatePwdActivity activity);
}
