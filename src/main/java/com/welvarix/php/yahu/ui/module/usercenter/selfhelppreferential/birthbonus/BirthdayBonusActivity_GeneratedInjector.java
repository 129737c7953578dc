package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus;

// Entry point through which Hilt injects BirthdayBonusActivity.
public interface BirthdayBonusActivity_GeneratedInjector {
  /**
   * Receives the activity itself; inject() casts this to BirthdayBonusActivity first.
   */
  void inject(BirthdayBonusActivity baseActivity);
}
