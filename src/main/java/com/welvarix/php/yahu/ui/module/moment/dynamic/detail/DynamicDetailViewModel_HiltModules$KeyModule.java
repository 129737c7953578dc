package com.welvarix.php.yahu.ui.module.moment.dynamic.detail;

/**
 * Has no state; provide() only ever returns true.
 */
public final class DynamicDetailViewModel_HiltModules$KeyModule {
  // Key entry for the Hilt view model map; always present.
  public static boolean provide() {
    return true;
  }
}
