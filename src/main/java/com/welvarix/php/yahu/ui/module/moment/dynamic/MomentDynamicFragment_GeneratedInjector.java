/*
 * Declares the single call that injects dependencies into a MomentDynamicFragment.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic;

public interface MomentDynamicFragment_GeneratedInjector {
  void injectMomentDynamicFragment(MomentDynamicFragment momentDynamicFragment);
}
