/*
 * Holds the fully qualified view model class name, used as a string map key.
 */
package com.welvarix.php.yahu.ui.module.home.sport.redesign;

public final class HomeGameSportRedesignViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.home.sport.redesign.HomeGameSportRedesignViewModel";
}
