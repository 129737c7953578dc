package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual;

/**
 * The component from generatedComponent() must implement this, or the cast in inject() throws.
 */
public interface VirtualCurrencyFragment_GeneratedInjector {
  void inject(VirtualCurrencyFragment virtualCurrencyFragment);
}
