/*
 * Hilt_RegisterByAccountNameInternationalFragment casts its component to this type and calls its
 * single method during onAttach.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.international.account;

public interface RegisterByAccountNameInternationalFragment_GeneratedInjector {
  void injectRegisterByAccountNameInternationalFragment(RegisterByAccountNameInternationalFragment registerByAccountNameInternationalFragment);
}
