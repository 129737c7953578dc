/*
 * One static provide method with no inputs that returns the constant true.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends;

public final class MyFriendRecordsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
