package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails;

/**
 * Stores the fully qualified InvitedBonusDetailViewModel class name in a public static field that
 * is not final.
 */
public final class InvitedBonusDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.InvitedBonusDetailViewModel";
}
