/*
 * Public static string holding MomentTasksViewModel's fully qualified class name as its key.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks;

public final class MomentTasksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksViewModel";
}
