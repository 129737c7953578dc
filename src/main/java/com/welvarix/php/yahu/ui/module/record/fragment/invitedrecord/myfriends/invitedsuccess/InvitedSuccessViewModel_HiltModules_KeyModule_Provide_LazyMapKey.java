/*
 * Exposes InvitedSuccessViewModel's fully qualified class name through a single static, non-final
 * string field.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess;

public final class InvitedSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess.InvitedSuccessViewModel";
}
