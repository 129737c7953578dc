/*
 * Holds the same fully qualified HotSpotDetailViewModel name string as the Binds key class.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail;

public final class HotSpotDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailViewModel";
}
