/*
 * Declares the one call a component uses to inject a GestureFragment.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.gesture;

public interface GestureFragment_GeneratedInjector {
  void injectGestureFragment(GestureFragment $this_GestureFragment_GeneratedInject);
}
