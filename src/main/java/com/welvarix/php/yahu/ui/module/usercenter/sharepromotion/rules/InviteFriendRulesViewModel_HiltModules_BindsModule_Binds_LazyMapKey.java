/*
 * Holds the fully qualified InviteFriendRulesViewModel class name in a static, non-final string
 * field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules;

public final class InviteFriendRulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesViewModel";
}
