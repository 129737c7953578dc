/*
 * Exposes InvitedBonusIncomeViewModel's fully qualified class name through a single static,
 * non-final string field.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income;

public final class InvitedBonusIncomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income.InvitedBonusIncomeViewModel";
}
