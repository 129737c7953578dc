/*
 * Stores the fully qualified class name of RedPacketRulesViewModel in a static string, for use as
 * the key module's lazy map key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules;

public final class RedPacketRulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName =
      "com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesViewModel";
}
