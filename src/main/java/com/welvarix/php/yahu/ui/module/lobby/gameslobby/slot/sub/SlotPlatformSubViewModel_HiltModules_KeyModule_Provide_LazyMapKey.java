/*
 * Holds the same class name string, used as the key for the key module's boolean entry.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub;

public final class SlotPlatformSubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubViewModel";
}
