package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney;

/**
 * FreeGiftMoneyActivity.inject() casts the object from generatedComponent() to this type, so that object must
 * implement it.
 */
public interface FreeGiftMoneyActivity_GeneratedInjector {
  void injectFreeGiftMoneyActivity(FreeGiftMoneyActivity freeGiftMoneyActivity);
}
