/*
 * Single-method contract: Hilt_InvitedBonusDetailsFragment casts its component to this type to
 * inject the fragment.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails;

public interface InvitedBonusDetailsFragment_GeneratedInjector {
  void injectInvitedBonusDetailsFragment(InvitedBonusDetailsFragment invitedBonusDetailsFragment);
}
