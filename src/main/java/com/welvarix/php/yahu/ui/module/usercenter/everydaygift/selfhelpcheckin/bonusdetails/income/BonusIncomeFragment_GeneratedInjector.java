/*
 * Declares the hook through which the generated component injects a BonusIncomeFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income;

public interface BonusIncomeFragment_GeneratedInjector {
  void inject(BonusIncomeFragment fragment);
}
