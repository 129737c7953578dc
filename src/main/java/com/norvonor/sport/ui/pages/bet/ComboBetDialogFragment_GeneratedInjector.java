/*
 * Contract that Hilt_ComboBetDialogFragment casts its component to for injection.
 */
package com.norvonor.sport.ui.pages.bet;

public interface ComboBetDialogFragment_GeneratedInjector {
  void injectComboBetDialogFragment(ComboBetDialogFragment comboBetDialogFragment);
}
