/*
 * Declares how LoginByPhoneNumberInternationalFragment is injected; its Hilt base casts the
 * component to this type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.international.phone;

public interface LoginByPhoneNumberInternationalFragment_GeneratedInjector {
  void injectLoginByPhoneNumberInternationalFragment(LoginByPhoneNumberInternationalFragment loginByPhoneNumberInternationalFragment);
}
