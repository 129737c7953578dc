/*
 * Declares the single injection method that takes a BettingSlipFragment instance.
 */
package com.norvonor.sport.ui.pages.bettingslip;

public interface BettingSlipFragment_GeneratedInjector {
  void injectFragment(BettingSlipFragment unusedFragment);
}
