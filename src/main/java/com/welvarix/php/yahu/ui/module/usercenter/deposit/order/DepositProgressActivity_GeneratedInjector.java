/*
 * Interface the activity's generated component is cast to, letting
 * Hilt_DepositProgressActivity.injectOnce inject this activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

/**
 * Injects dependencies into {@link DepositProgressActivity}.
 */
public interface DepositProgressActivity_GeneratedInjector {
  void injectDepositProgressActivity(DepositProgressActivity depositProgressActivity);
}
