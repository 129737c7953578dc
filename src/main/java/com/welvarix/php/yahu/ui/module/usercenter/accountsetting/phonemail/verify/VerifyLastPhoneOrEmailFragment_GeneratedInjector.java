/*
 * Type the Hilt component is cast to for injecting VerifyLastPhoneOrEmailFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify;

public interface VerifyLastPhoneOrEmailFragment_GeneratedInjector {
  void injectVerifyLastPhoneOrEmailFragment(VerifyLastPhoneOrEmailFragment fragment);
}
