/*
 * Injection entry point that the fragment's component must implement for
 * Hilt_ReceiveRedPacketFragment's cast.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket;

public interface ReceiveRedPacketFragment_GeneratedInjector {
  void injectFragment(ReceiveRedPacketFragment receiveRedPacketFragment);
}
