/*
 * Holds one static method, Provide, that always returns true.
 */
package com.norvonor.sport.ui.pages.settings;

public final class SettingsViewModel_HiltModules$KeyModule {
  public static boolean Provide() {
    return true;
  }
}
