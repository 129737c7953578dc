/*
 * Declares the single call that injects dependencies into a MomentFragment.
 */
package com.welvarix.php.yahu.ui.module.moment;

public interface MomentFragment_GeneratedInjector {
  void injectMomentFragment(MomentFragment momentFragment);
}
