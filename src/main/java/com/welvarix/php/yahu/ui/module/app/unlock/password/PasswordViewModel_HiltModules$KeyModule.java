/*
 * Supplies the constant true that Hilt stores under this view model's key.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.password;

public final class PasswordViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
