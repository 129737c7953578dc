/*
 * Holds one static provide method, and that method always returns true.
 */
package com.welvarix.php.yahu.ui.module.fychat.sub;

public final class FyUnbindPhoneViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
