/*
 * Holds the view model's fully qualified class name, used by Hilt's binds module as a string map
 * key.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub;

public final class SlotPlatformSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubViewModel";
}
