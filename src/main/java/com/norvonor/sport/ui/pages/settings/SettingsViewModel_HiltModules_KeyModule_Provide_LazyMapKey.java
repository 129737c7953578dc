/*
 * Stores the SettingsViewModel fully qualified class name as a static string.
 */
package com.norvonor.sport.ui.pages.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.norvonor.sport.ui.pages.settings.SettingsViewModel";
}
