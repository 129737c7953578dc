/*
 * provide() has no inputs and always returns true.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks;

public final class MomentTasksViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
