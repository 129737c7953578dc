package com.welvarix.php.yahu.ui.module.redpacket;

/**
 * RedPacketActivity.injectIfNeeded casts the generatedComponent() result to this type.
 */
public interface RedPacketActivity_GeneratedInjector {
  void injectRedPacketActivity(RedPacketActivity redPacketActivity);
}
