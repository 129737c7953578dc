/*
 * Declares the single method that injects dependencies into an AppealActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal;

public interface AppealActivity_GeneratedInjector {
  void injectAppealActivity(AppealActivity appealActivity);
}
