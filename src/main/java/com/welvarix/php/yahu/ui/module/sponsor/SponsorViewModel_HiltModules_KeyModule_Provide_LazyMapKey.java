/*
 * Holds the sponsor view model's full class name as a static key string.
 */
package com.welvarix.php.yahu.ui.module.sponsor;

public final class SponsorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.sponsor.SponsorViewModel";
}
