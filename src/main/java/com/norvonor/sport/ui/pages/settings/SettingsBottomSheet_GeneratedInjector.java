/*
 * Declares the single method a generated component implements to inject a SettingsBottomSheet.
 */
package com.norvonor.sport.ui.pages.settings;

public interface SettingsBottomSheet_GeneratedInjector {
  void injectSettingsBottomSheet(SettingsBottomSheet settingsBottomSheet);
}
