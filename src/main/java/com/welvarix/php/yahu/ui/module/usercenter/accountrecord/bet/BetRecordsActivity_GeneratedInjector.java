/*
 * Declares the callback through which a component injects BetRecordsActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet;

public interface BetRecordsActivity_GeneratedInjector {
  void injectBetRecordsActivity(BetRecordsActivity arg0);
}
