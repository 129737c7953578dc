package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout;

/**
 * The component from generatedComponent() must implement this, or the cast in inject() throws.
 */
public interface BonusTransferOutFragment_GeneratedInjector {
  void inject(BonusTransferOutFragment bonusTransferOutFragment);
}
