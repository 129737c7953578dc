package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips;

/**
 * Hilt_FreeChipsFragment.inject() casts the object from generatedComponent() to this type before calling this
 * method.
 */
public interface FreeChipsFragment_GeneratedInjector {
  void injectFreeChipsFragment(FreeChipsFragment freeChipsFragment);
}
