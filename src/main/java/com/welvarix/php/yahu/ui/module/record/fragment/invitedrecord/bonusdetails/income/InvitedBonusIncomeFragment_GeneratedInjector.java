/*
 * The one call injectFragment makes on the cast component, handing over
 * InvitedBonusIncomeFragment.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income;

public interface InvitedBonusIncomeFragment_GeneratedInjector {
  void injectInvitedBonusIncomeFragment(InvitedBonusIncomeFragment invitedBonusIncomeFragment);
}
