package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips;

/**
 * FreeChipsActivity.inject() casts the object from v() to this type, so that object must implement
 * it.
 */
public interface FreeChipsActivity_GeneratedInjector {
  void injectFreeChipsActivity(FreeChipsActivity freeChipsActivity);
}
