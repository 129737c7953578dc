/*
 * Holds a single static provide() method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules;

public final class RedPacketRulesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
