/*
 * Static provider that always returns true and takes no inputs.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock;

public final class GestureUnlockViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
