/*
 * Contains one static, argument-free provide method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess;

public final class InvitedSuccessViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
