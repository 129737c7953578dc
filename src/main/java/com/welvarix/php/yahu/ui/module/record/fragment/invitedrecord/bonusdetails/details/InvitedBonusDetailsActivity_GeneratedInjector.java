/*
 * Single-method contract: Hilt_InvitedBonusDetailsActivity casts its component to this type to
 * inject the activity.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details;

public interface InvitedBonusDetailsActivity_GeneratedInjector {
  void injectInvitedBonusDetailsActivity(InvitedBonusDetailsActivity invitedBonusDetailsActivity);
}
