/*
 * Has one static method, provide, which always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income;

public final class BonusIncomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
