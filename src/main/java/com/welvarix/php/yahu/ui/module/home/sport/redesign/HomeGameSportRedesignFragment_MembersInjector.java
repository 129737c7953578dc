/*
 * Injects a shared main UI events instance by assigning the fragment's mainUiSharedEvents field
 * directly, without any null check on the argument.
 */
package com.welvarix.php.yahu.ui.module.home.sport.redesign;

import com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEvents;

public final class HomeGameSportRedesignFragment_MembersInjector {
  public static void injectMainUiSharedEvents(HomeGameSportRedesignFragment instance,
      MainUiSharedEvents mainUiSharedEvents) {
    instance.mainUiSharedEvents = mainUiSharedEvents;
  }
}
