/*
 * Supplies a constant true flag as the key entry for FriendRecordViewModel.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord;

public final class FriendRecordViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
