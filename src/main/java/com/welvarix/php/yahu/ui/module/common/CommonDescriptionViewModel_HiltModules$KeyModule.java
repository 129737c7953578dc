/*
 * provide() always returns true and reads no state or arguments.
 */
package com.welvarix.php.yahu.ui.module.common;

public final class CommonDescriptionViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
