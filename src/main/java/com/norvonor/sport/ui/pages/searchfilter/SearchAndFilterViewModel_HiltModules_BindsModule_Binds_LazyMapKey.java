/*
 * Holds SearchAndFilterViewModel's fully qualified class name as a string map key.
 */
package com.norvonor.sport.ui.pages.searchfilter;

public final class SearchAndFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel";
}
