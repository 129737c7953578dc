package com.welvarix.php.yahu.ui.module.redpacket;

/**
 * RedPacketFragment.injectIfNeeded casts the generatedComponent() result to this type.
 */
public interface RedPacketFragment_GeneratedInjector {
  void injectRedPacketFragment(RedPacketFragment redPacketFragment);
}
