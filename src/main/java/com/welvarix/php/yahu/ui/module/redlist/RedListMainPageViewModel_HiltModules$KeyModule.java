/*
 * Holds one static method, provide(), which always returns true.
 */
package com.welvarix.php.yahu.ui.module.redlist;

public final class RedListMainPageViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
