/*
 * The component returned by generatedComponent() is cast to this to inject the activity.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail;

public interface HotSpotDetailActivity_GeneratedInjector {
  void inject(HotSpotDetailActivity hotSpotDetailActivity);
}
