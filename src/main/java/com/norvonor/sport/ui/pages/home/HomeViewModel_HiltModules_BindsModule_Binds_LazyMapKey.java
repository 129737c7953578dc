/*
 * Holds a public, non-final static string with a fully qualified view model class name.
 */
package com.norvonor.sport.ui.pages.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.norvonor.sport.ui.pages.home.HomeViewModel";
}
