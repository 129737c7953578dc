/*
 * Declares the single call the component uses to inject an AppealResetPhoneFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone;

public interface AppealResetPhoneFragment_GeneratedInjector {
  void injectAppealResetPhoneFragment(AppealResetPhoneFragment appealResetPhoneFragment);
}
