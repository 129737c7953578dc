/*
 * Injection entry point that the activity's component must implement for
 * Hilt_ReceiveRedPacketActivity's cast.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket;

public interface ReceiveRedPacketActivity_GeneratedInjector {
  void injectActivity(ReceiveRedPacketActivity receiveRedPacketActivity);
}
