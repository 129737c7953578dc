/*
 * Declares the callback through which a component injects BetRecordsFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet;

public interface BetRecordsFragment_GeneratedInjector {
  void injectBetRecordsFragment(BetRecordsFragment arg0);
}
