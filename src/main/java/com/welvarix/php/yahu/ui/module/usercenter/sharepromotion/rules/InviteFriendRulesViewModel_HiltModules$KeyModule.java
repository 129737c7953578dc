/*
 * Offers one switch, isEnabled, which returns true on every call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules;

public final class InviteFriendRulesViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
