package com.welvarix.php.yahu.ui.module.moment.recommend.guess;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() fails.
 */
public interface MomentGuessFragment_GeneratedInjector {
  void inject(MomentGuessFragment momentGuessFragment);
}
