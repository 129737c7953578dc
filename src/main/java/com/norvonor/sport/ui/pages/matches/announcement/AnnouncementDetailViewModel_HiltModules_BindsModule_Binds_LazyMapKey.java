/*
 * Holds a public, non-final static string giving the fully qualified announcement detail view
 * model class name.
 */
package com.norvonor.sport.ui.pages.matches.announcement;

public final class AnnouncementDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel";
}
