/*
 * Reports this view model's Hilt key module as always enabled.
 */
package com.welvarix.php.yahu.ui.module.home.recommend;

public final class HomeRecommendViewModel_HiltModules$KeyModule {
  public static boolean enabled() {
    return true;
  }
}
