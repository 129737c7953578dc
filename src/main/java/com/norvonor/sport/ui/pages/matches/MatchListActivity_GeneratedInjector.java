package com.norvonor.sport.ui.pages.matches;

/**
 * injectMembers casts the result of generatedComponent() to this type, so the component must implement it.
 */
public interface MatchListActivity_GeneratedInjector {
  void injectMatchListActivity(MatchListActivity matchListActivity);
}
