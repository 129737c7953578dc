/*
 * Injection hook for LoginByAccountNameInternationalFragment, called once by its Hilt base class
 * after casting the component.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.international.account;

public interface LoginByAccountNameInternationalFragment_GeneratedInjector {
  void injectLoginByAccountNameInternationalFragment(LoginByAccountNameInternationalFragment loginByAccountNameInternationalFragment);
}
