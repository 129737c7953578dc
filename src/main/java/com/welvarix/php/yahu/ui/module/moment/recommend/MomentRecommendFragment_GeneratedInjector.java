package com.welvarix.php.yahu.ui.module.moment.recommend;

/**
 * Injection entry point for MomentRecommendFragment, reached through the generated component.
 */
public interface MomentRecommendFragment_GeneratedInjector {
  void injectFragment(MomentRecommendFragment momentRecommendFragment);
}
