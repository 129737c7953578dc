/*
 * Single-method contract: Hilt_BonusDetailsFragment casts its component to this type for
 * injection.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details;

public interface BonusDetailsFragment_GeneratedInjector {
  void injectBonusDetailsFragment(BonusDetailsFragment bonusDetailsFragment);
}
