/*
 * Declares the hook through which the generated component injects a BonusExpendFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend;

public interface BonusExpendFragment_GeneratedInjector {
  void inject(BonusExpendFragment fragment);
}
