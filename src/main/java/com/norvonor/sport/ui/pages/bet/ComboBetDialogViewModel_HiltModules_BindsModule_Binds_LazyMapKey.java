/*
 * Holds ComboBetDialogViewModel's fully qualified class name in static bindsMapKeyName.
 */
package com.norvonor.sport.ui.pages.bet;

public final class ComboBetDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String bindsMapKeyName = "com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel";
}
