/*
 * Exposes a single static check, isEnabled, that always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.account;

public final class RegisterByAccountViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
