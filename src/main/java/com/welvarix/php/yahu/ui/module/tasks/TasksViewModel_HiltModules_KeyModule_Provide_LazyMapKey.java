/*
 * Holds the tasks view model's full class name as a key.
 */
package com.welvarix.php.yahu.ui.module.tasks;

public final class TasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.tasks.TasksViewModel";
}
