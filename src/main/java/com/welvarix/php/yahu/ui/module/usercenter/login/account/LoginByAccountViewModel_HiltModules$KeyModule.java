/*
 * Key module for LoginByAccountViewModel whose provide method always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account;

public final class LoginByAccountViewModel_HiltModules$KeyModule {
  public static boolean provide() { return true; }
}
