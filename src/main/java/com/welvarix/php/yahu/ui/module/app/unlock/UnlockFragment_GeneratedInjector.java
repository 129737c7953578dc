/*
 * Declares the one call a component uses to inject an UnlockFragment.
 */
package com.welvarix.php.yahu.ui.module.app.unlock;

public interface UnlockFragment_GeneratedInjector {
  void injectUnlockFragment(UnlockFragment $this_UnlockFragment_GeneratedInject);
}
