/*
 * The component from generatedComponent() is cast to this to inject MomentTasksActivity.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks;

public interface MomentTasksActivity_GeneratedInjector {
  void inject(MomentTasksActivity momentTasksActivity);
}
