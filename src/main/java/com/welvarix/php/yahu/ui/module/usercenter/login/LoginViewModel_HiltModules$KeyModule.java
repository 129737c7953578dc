/*
 * Key module for LoginViewModel whose provide method always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login;

public final class LoginViewModel_HiltModules$KeyModule {
  public static boolean provide() { return true; }
}
