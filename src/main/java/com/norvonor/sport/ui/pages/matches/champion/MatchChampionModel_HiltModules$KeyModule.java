/*
 * isEnabled always returns true, so this key module is always active.
 */
package com.norvonor.sport.ui.pages.matches.champion;

public final class MatchChampionModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
