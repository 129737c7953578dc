/*
 * Holds a static provide method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify;

public final class GoogleVerifyBindViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
