/*
 * Keeps the same InviteFriendRulesViewModel class name as a static string, here under the provide
 * key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules;

public final class InviteFriendRulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesViewModel";
}
