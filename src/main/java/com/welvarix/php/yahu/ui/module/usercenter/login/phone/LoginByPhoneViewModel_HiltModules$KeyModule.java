/*
 * Returns the constant true; it takes no input and reads no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.phone;

public final class LoginByPhoneViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
