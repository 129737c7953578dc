package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() fails.
 */
public interface TodayHotSpotActivity_GeneratedInjector {
  void inject(TodayHotSpotActivity todayHotSpotActivity);
}
