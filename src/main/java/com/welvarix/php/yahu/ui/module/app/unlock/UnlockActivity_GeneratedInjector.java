/*
 * Declares the one call a component uses to inject an UnlockActivity.
 */
package com.welvarix.php.yahu.ui.module.app.unlock;

public interface UnlockActivity_GeneratedInjector {
  void injectUnlockActivity(UnlockActivity $this_UnlockActivity_GeneratedInject);
}
