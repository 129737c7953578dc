/*
 * Exposes MomentGuessViewModel's fully qualified class name as a static string key for its
 * binding.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.guess;

public final class MomentGuessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessViewModel";
}
