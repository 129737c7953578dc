/*
 * Hilt_RegisterByAccountNameFragment casts its component to this type and calls its method on
 * attach.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.account;

public interface RegisterByAccountNameFragment_GeneratedInjector {
  void injectRegisterByAccountNameFragment(RegisterByAccountNameFragment registerByAccountNameFragment);
}
