/*
 * Declares the single method that injects dependencies into an AppealRecordFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist;

public interface AppealRecordFragment_GeneratedInjector {
  void injectAppealRecordFragment(AppealRecordFragment appealRecordFragment);
}
