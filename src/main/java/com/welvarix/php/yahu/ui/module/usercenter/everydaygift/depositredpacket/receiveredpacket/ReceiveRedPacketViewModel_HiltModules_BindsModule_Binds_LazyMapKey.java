/*
 * Holds the fully qualified class name of ReceiveRedPacketViewModel as a public static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket;

public final class ReceiveRedPacketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket.ReceiveRedPacketViewModel";
}
