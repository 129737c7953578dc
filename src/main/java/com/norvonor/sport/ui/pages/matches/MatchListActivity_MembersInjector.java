/*
 * Static setters that write a SportModuleSharedEvents and a ConnectivityChecker straight into a
 * MatchListActivity's fields, with no checks, so null is stored as given.
 */
package com.norvonor.sport.ui.pages.matches;

import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker;
import com.norvonor.sport.ui.pages.matches.mvi.event.SportModuleSharedEvents;

public final class MatchListActivity_MembersInjector {
  public static void injectSharedEvents(MatchListActivity instance,
      SportModuleSharedEvents sharedEvents) {
    instance.sharedEvents = sharedEvents;
  }

  public static void injectConnectivityChecker(MatchListActivity instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
