/*
 * Exposes one static provide method that takes no input and returns true.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend;

public final class InvitedBonusExpendViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
