/*
 * provide takes no input and always returns true.
 */
package com.norvonor.sport.ui.pages.bet;

public final class ComboBetDialogViewModel_HiltModules$KeyModule {
  public static boolean provide() {
      return true;
  }
}
