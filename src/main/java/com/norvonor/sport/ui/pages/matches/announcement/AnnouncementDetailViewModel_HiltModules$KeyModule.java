/*
 * Provides the constant true from a static provide method; it holds no state.
 */
package com.norvonor.sport.ui.pages.matches.announcement;

public final class AnnouncementDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
