/*
 * Holds one static method, provide(), which always returns true.
 */
package com.norvonor.sport.ui.pages.bettingslip;

public final class BettingSlipViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
