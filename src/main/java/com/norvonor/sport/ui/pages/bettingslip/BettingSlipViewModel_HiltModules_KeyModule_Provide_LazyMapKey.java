package com.norvonor.sport.ui.pages.bettingslip;

/**
 * Holds the fully-qualified class name used as the view model's map key.
 */
public final class BettingSlipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This is a plain string, so renaming or moving BettingSlipViewModel means editing this value.
   */
  public static String viewModelClassName = "com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel";
}
