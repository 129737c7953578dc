/*
 * provide() takes no input and returns true on every call.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail;

public final class HotSpotDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
