/*
 * Holds a static isEnabled check for the help view-model key module, which always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help;

public final class GoogleHelpViewModel_HiltModules$KeyModule {

  public static boolean isEnabled() {
    return true;
  }
}
