/*
 * Hilt_RegisterByPhoneNumberInternationalFragment casts its component to this type and calls its
 * single method during onAttach.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.international.phone;

public interface RegisterByPhoneNumberInternationalFragment_GeneratedInjector {
  void injectRegisterByPhoneNumberInternationalFragment(RegisterByPhoneNumberInternationalFragment registerByPhoneNumberInternationalFragment);
}
