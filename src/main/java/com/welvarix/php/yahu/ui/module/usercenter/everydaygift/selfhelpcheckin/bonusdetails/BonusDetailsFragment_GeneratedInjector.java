/*
 * Implemented by the fragment component so that inject() can inject BonusDetailsFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails;

public interface BonusDetailsFragment_GeneratedInjector {
  void injectBonusDetailsFragment(BonusDetailsFragment bonusDetailsFragment);
}
