/*
 * Holds one provider that always returns true for the register view model key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register;

public final class RegisterViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
