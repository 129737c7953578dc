/*
 * Declares the single injection method that takes a BettingSlipActivity instance.
 */
package com.norvonor.sport.ui.pages.bettingslip;

public interface BettingSlipActivity_GeneratedInjector {
  void injectActivity(BettingSlipActivity unusedActivity);
}
