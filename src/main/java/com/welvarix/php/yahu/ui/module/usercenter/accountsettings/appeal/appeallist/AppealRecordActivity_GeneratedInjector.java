/*
 * Declares the single method that injects dependencies into an AppealRecordActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist;

public interface AppealRecordActivity_GeneratedInjector {
  void injectAppealRecordActivity(AppealRecordActivity appealRecordActivity);
}
