/*
 * Exposes one static provide method that takes no input and returns true.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails;

public final class InvitedBonusDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
