/*
 * Offers a static provide() that always returns true.
 */
package com.welvarix.php.yahu.ui.module.sponsor;

public final class SponsorViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
