/*
 * Holds a static provide method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.moment.input;

public final class MomentInputCommentViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
