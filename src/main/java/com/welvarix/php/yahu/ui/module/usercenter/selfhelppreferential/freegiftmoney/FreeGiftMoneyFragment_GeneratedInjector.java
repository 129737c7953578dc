package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney;

/**
 * Hilt_FreeGiftMoneyFragment.inject() casts the object from generatedComponent() to this type before calling this
 * method.
 */
public interface FreeGiftMoneyFragment_GeneratedInjector {
  void injectFreeGiftMoneyFragment(FreeGiftMoneyFragment freeGiftMoneyFragment);
}
