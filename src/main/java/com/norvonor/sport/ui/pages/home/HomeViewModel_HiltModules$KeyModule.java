/*
 * Provides the constant true from a static provide method; it holds no state.
 */
package com.norvonor.sport.ui.pages.home;

public final class HomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
