/*
 * Declares the one method that Hilt_UnbindVerifyPhoneDialog's inject() calls, after casting its
 * component, to fill an UnbindVerifyPhoneDialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog;

public interface UnbindVerifyPhoneDialog_GeneratedInjector {
  void injectUnbindVerifyPhoneDialog(UnbindVerifyPhoneDialog unbindVerifyPhoneDialog);
}
