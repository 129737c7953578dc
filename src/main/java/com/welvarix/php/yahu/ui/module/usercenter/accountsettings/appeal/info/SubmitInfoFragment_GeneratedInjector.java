/*
 * Declares the single call the component uses to inject a SubmitInfoFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info;

public interface SubmitInfoFragment_GeneratedInjector {
  void injectSubmitInfoFragment(SubmitInfoFragment submitInfoFragment);
}
