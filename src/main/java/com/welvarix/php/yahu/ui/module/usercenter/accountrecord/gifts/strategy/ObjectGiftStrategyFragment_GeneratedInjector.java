package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy;

/**
 * The object returned by generatedComponent() must implement this, or the injection cast fails.
 */
public interface ObjectGiftStrategyFragment_GeneratedInjector {
  void injectObjectGiftStrategyFragment(ObjectGiftStrategyFragment objectGiftStrategyFragment);
}
