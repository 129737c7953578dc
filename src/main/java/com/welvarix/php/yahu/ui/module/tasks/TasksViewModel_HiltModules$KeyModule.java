/*
 * Offers a static provide() that always returns true.
 */
package com.welvarix.php.yahu.ui.module.tasks;

public final class TasksViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
