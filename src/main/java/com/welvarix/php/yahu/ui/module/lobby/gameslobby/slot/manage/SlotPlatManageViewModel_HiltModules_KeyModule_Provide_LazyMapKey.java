package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage;

/**
 * Class name of the view model, used as a lazy map key.
 */
public final class SlotPlatManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, since it is the map key. Moving or
   * renaming the class means updating this string.
   */
  public static String viewModelClassName =  "com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageViewModel";
}
