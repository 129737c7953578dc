/*
 * Holds a static provide method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction;

public final class InteractionNoticeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
