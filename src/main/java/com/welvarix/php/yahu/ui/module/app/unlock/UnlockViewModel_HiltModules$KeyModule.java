/*
 * Supplies the constant true that Hilt stores under this view model's key.
 */
package com.welvarix.php.yahu.ui.module.app.unlock;

public final class UnlockViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
