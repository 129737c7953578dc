package com.norvonor.sport.ui.pages.matches.announcement;

/**
 * The activity base class casts generatedComponent() to this interface, so the component must implement it.
 */
public interface AnnouncementDetailActivity_GeneratedInjector {
  void injectAnnouncementDetailActivity(AnnouncementDetailActivity announcementDetailActivity);
}
