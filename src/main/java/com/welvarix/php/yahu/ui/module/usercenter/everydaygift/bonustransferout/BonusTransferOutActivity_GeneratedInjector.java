package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout;

/**
 * The component from generatedComponent() must implement this, or the cast in injectActivity() throws.
 */
public interface BonusTransferOutActivity_GeneratedInjector {
  void inject(BonusTransferOutActivity bonusTransferOutActivity);
}
