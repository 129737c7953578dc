/*
 * provide() returns true on every call and takes no input.
 */
package com.welvarix.php.yahu.ui.module.redpacket;

public final class RedPacketViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
