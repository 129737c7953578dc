/*
 * Same fully qualified MomentTasksViewModel name string as the Binds key class.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks;

public final class MomentTasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksViewModel";
}
