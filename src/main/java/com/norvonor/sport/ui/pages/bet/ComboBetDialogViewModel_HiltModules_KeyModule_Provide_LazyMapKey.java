/*
 * Holds ComboBetDialogViewModel's fully qualified class name in static provideMapKeyName.
 */
package com.norvonor.sport.ui.pages.bet;

public final class ComboBetDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String provideMapKeyName = "com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel";
}
