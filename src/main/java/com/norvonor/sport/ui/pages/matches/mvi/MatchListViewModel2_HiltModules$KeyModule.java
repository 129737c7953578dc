/*
 * isEnabled always returns true, so this key module is always active.
 */
package com.norvonor.sport.ui.pages.matches.mvi;

public final class MatchListViewModel2_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
