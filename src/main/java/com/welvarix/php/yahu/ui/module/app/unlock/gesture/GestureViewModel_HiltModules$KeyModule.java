/*
 * Supplies the constant true that Hilt stores under this view model's key.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.gesture;

public final class GestureViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
