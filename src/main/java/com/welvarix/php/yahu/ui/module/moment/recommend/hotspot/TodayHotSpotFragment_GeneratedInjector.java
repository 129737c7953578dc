package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() fails.
 */
public interface TodayHotSpotFragment_GeneratedInjector {
  void inject(TodayHotSpotFragment todayHotSpotFragment);
}
