/*
 * Its only member, provide, always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket;

public final class ReceiveRedPacketViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
