/*
 * Holds one static provide method that takes nothing and always returns true.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income;

public final class InvitedBonusIncomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
