/*
 * Holds MatchChampionModel's fully qualified class name as a string map key.
 */
package com.norvonor.sport.ui.pages.matches.champion;

public final class MatchChampionModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.norvonor.sport.ui.pages.matches.champion.MatchChampionModel";
}
