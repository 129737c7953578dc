/*
 * Holds one static provide() method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck;

public final class NetworkCheckCenterViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
