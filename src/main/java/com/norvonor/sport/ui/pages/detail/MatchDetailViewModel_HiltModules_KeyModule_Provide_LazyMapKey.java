package com.norvonor.sport.ui.pages.detail;

/**
 * Holds the fully-qualified class name used as the view model's map key.
 */
public final class MatchDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This is a plain string, so renaming or moving MatchDetailViewModel means editing this value.
   */
  public static String viewModelClassName = "com.norvonor.sport.ui.pages.detail.MatchDetailViewModel";
}
