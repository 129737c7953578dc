/*
 * Holds one static method, provide(), which always returns true.
 */
package com.norvonor.sport.ui.pages.detail;

public final class MatchDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
