/*
 * Holds the fully qualified view model class name as a string map key.
 */
package com.welvarix.php.yahu.ui.module.home.recommend;

public final class HomeRecommendViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendViewModel";
}
