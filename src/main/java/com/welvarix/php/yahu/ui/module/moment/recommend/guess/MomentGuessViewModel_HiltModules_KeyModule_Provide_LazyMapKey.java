/*
 * Holds MomentGuessViewModel's fully qualified class name as the static string key for its
 * provider.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.guess;

public final class MomentGuessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessViewModel";
}
