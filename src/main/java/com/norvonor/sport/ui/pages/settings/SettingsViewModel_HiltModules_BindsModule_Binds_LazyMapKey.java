/*
 * Stores the SettingsViewModel class name as a static string.
 */
package com.norvonor.sport.ui.pages.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.norvonor.sport.ui.pages.settings.SettingsViewModel";
}
