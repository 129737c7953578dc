/*
 * Declares the inject hook the generated component uses for this fragment.
 */
package com.welvarix.php.yahu.ui.module.tasks;

public interface TasksFragment_GeneratedInjector {
  void inject(TasksFragment tasksFragment);
}
