/*
 * Implemented by the fragment component so that inject() can inject RedPacketRulesFragment's
 * fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules;

public interface RedPacketRulesFragment_GeneratedInjector {
  void injectRedPacketRulesFragment(RedPacketRulesFragment redPacketRulesFragment);
}
