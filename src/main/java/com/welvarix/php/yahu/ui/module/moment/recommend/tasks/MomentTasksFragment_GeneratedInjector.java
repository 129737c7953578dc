/*
 * Cast target inject() uses to fill MomentTasksFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks;

public interface MomentTasksFragment_GeneratedInjector {
  void inject(MomentTasksFragment momentTasksFragment);
}
