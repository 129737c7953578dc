/*
 * Holds a static provide method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify;

public final class VerifyLastGesturePwdViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
