/*
 * isEnabled always returns true, so this key module is always active.
 */
package com.norvonor.sport.ui.pages.searchfilter;

public final class SearchAndFilterViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
