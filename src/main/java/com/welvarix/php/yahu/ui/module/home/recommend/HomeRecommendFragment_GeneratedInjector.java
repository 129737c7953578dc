package com.welvarix.php.yahu.ui.module.home.recommend;

/**
 * inject() casts the result of generatedComponent() to this interface.
 */
public interface HomeRecommendFragment_GeneratedInjector {
  void injectHomeRecommendFragment(HomeRecommendFragment paramHomeRecommendFragment);
}
