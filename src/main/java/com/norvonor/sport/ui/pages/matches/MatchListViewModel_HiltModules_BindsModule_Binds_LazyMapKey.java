/*
 * Holds a public, non-final static string with a fully qualified view model class name.
 */
package com.norvonor.sport.ui.pages.matches;

public final class MatchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.norvonor.sport.ui.pages.matches.MatchListViewModel";
}
