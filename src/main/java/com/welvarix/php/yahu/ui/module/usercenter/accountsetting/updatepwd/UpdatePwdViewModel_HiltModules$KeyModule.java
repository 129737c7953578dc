/*
 * Its one static method takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd;

public final class UpdatePwdViewModel_HiltModules$KeyModule {
    public static boolean provide() {
      return true;
    }
}
