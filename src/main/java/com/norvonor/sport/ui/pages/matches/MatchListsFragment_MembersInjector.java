/*
 * Static setter writing a ConnectivityChecker directly into a MatchListsFragment field, storing
 * null unchanged.
 */
package com.norvonor.sport.ui.pages.matches;

import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker;

public final class MatchListsFragment_MembersInjector {
  public static void injectConnectivityChecker(MatchListsFragment instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
