/*
 * Declares the single method that injects dependencies into an AppealMainFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal;

public interface AppealMainFragment_GeneratedInjector {
  void injectAppealMainFragment(AppealMainFragment appealMainFragment);
}
