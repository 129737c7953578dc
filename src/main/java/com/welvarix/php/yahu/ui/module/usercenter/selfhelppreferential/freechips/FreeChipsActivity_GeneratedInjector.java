package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips;

/**
 * FreeChipsActivity.inject() casts the object from generatedComponent() to this type, so that object must implement
 * it.
 */
public interface FreeChipsActivity_GeneratedInjector {
  void injectFreeChipsActivity(FreeChipsActivity freeChipsActivity);
}
