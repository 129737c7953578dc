/*
 * Single-method contract: Hilt_InvitedBonusExpendFragment casts its component to this type for
 * injection.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend;

public interface InvitedBonusExpendFragment_GeneratedInjector {
  void injectInvitedBonusExpendFragment(InvitedBonusExpendFragment invitedBonusExpendFragment);
}
