/*
 * Injector the fragment component is cast to for LoginByAccountNameFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account;

public interface LoginByAccountNameFragment_GeneratedInjector {
  void injectLoginByAccountNameFragment(LoginByAccountNameFragment loginByAccountNameFragment);
}
