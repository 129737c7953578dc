/*
 * Declares the single method through which a component fills in a DisplaySetPhoneEmailFragment's
 * injected members.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.display;

public interface DisplaySetPhoneEmailFragment_GeneratedInjector {
  void injectDisplaySetPhoneEmailFragment(DisplaySetPhoneEmailFragment displaySetPhoneEmailFragment);
}
