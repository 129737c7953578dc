/*
 * Cast target used by inject() to fill HotSpotDetailFragment's fields from the component.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail;

public interface HotSpotDetailFragment_GeneratedInjector {
  void inject(HotSpotDetailFragment hotSpotDetailFragment);
}
