/*
 * Stores the fully qualified class name of InvitedBonusExpendViewModel in a public static field
 * that is not final.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend;

public final class InvitedBonusExpendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend.InvitedBonusExpendViewModel";
}
