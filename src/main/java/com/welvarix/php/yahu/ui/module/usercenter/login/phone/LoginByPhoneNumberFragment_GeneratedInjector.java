/*
 * Injection entry for LoginByPhoneNumberFragment, called once by its Hilt base.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.phone;

public interface LoginByPhoneNumberFragment_GeneratedInjector {
  void injectLoginByPhoneNumberFragment(LoginByPhoneNumberFragment loginByPhoneNumberFragment);
}
