package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus;

// Entry point through which Hilt injects BirthdayBonusFragment.
public interface BirthdayBonusFragment_GeneratedInjector {
  /**
   * Receives the fragment itself; inject() casts this to BirthdayBonusFragment first.
   */
  void inject(BirthdayBonusFragment baseFragment);
}
