/*
 * One method that lets the component inject a LoginInternationalFragment;
 * Hilt_LoginInternationalFragment casts its component to this.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.international;

public interface LoginInternationalFragment_GeneratedInjector {
  void injectLoginInternationalFragment(LoginInternationalFragment loginInternationalFragment);
}
