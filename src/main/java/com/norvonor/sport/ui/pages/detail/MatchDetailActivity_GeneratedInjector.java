/*
 * Declares the single injection method that takes a MatchDetailActivity instance.
 */
package com.norvonor.sport.ui.pages.detail;

public interface MatchDetailActivity_GeneratedInjector {
  void injectActivity(MatchDetailActivity unusedActivity);
}
