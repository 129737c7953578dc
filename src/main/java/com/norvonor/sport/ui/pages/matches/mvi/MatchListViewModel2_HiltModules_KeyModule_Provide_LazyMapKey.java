/*
 * Holds MatchListViewModel2's fully qualified class name as a string key.
 */
package com.norvonor.sport.ui.pages.matches.mvi;

public final class MatchListViewModel2_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2";
}
