/*
 * Hilt_RegisterInternationalFragment casts its component to this type and calls it on attach.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.international;

public interface RegisterInternationalFragment_GeneratedInjector {
  void injectRegisterInternationalFragment(RegisterInternationalFragment registerInternationalFragment);
}
