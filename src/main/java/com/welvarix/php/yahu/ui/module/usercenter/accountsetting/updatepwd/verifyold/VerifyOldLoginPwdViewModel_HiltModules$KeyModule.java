/*
 * Its one static method takes no arguments and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold;

public final class VerifyOldLoginPwdViewModel_HiltModules$KeyModule {
    public static boolean provide() {
      return true;
    }
}
