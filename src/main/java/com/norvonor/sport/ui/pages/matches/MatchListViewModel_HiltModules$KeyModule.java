package com.norvonor.sport.ui.pages.matches;

/**
 * Provides the constant true from a static provide method; it holds no state.
 */
public final class MatchListViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
