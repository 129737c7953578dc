/*
 * Implemented by the activity component so that inject() can inject RedPacketRulesActivity's
 * fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules;

public interface RedPacketRulesActivity_GeneratedInjector {
  void injectRedPacketRulesActivity(RedPacketRulesActivity redPacketRulesActivity);
}
