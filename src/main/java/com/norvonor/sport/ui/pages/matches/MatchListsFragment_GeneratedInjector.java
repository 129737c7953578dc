package com.norvonor.sport.ui.pages.matches;

/**
 * injectMembers casts generatedComponent() to this type, so the component must provide this method.
 */
public interface MatchListsFragment_GeneratedInjector {
  void injectMatchListsFragment(MatchListsFragment matchListsFragment);
}
